package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsDetailsBean

interface NewsDetailOptionView {

    fun showOptionDetail(detail: NewsDetailsBean?)
    /**
     * status is the answer that was sent for the invite (1 accepts).
     */
    fun onInviteHandled(status:Int)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
