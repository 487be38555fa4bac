/*
 * Screen contract with a scan-login confirmation callback, loading toggles and a non-null
 * activity.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity

interface BaseLoadView {

    fun onScanLoginConfirmed()
    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
