/*
 * Screen contract notified after news is cleared, with loading toggles and activity access.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface ReadyView {

    fun onNewsCleared()

    fun showLoading()
    fun hideLoading()

    /**
     * May return null.
     */
    fun getActivity(): BaseActivity?

}
