/*
 * Contract for a screen showing a nullable add-query result, with a non-null activity getter.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.AddQueryResultBean

interface QueryResultView {

    fun showQueryResult(result: AddQueryResultBean?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity
}
