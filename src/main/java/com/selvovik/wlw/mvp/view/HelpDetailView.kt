/*
 * Contract for a help article screen. It receives nullable details, with the resolved-state code
 * sent through a separate callback.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.HelpDetailsBean

interface HelpDetailView {

    fun showHelpDetail(detail: HelpDetailsBean?)

    /**
     * 1 resolved, 2 unresolved, anything else not chosen.
     */
    fun showResolveState(isResolve:Int)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
