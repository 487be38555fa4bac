package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsDetailsBean

interface NewsDetailOptionView {

    fun showOptionDetail(detail: NewsDetailsBean?)
    /**
     * Option is a plain Int, with no range enforced by this contract.
     */
    fun selectOption(option:Int)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
