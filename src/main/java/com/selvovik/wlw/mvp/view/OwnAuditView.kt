/*
 * Contract for an audit screen that shows a nullable audit bean and is told after an audit is
 * submitted.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.OwnAuditBean

interface OwnAuditView {

    fun showOwnAudit(audit: OwnAuditBean?)
    fun onAuditSubmitted()

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity

}
