/*
 * Edits the join rules for a device, which are either owner-plus-admin review or a password. The
 * rules are then saved, or used to bind the caller as owner. When typePage is 0, the current
 * settings are fetched and OwnAuditPresenter submits the changes. Any other typePage sends the
 * choice through DeviceAddPresenter.addDevice, together with the remark from the intent.
 * selectType keeps checkType, the two radio icons and the password field in step.
 */
package com.selvovik.wlw.mvp.ui.activity.home.add

import android.text.TextUtils
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.OwnAuditBean
import com.selvovik.wlw.mvp.view.EmptyView
import com.selvovik.wlw.mvp.view.OwnAuditView
import com.selvovik.wlw.presenter.DeviceAddPresenter
import com.selvovik.wlw.presenter.OwnAuditPresenter
import kotlinx.android.synthetic.main.activity_own_audit.*
import org.simple.eventbus.EventBus

///
///@Description:审核设置（typePage 0：机主修改加入方式；其他：成为机主并绑定）
///
class OwnAuditActivity : BaseActivity(), View.OnClickListener, OwnAuditView, EmptyView {

    lateinit var mPresenter: OwnAuditPresenter

    lateinit var mAddPresenter: DeviceAddPresenter

    var projectNum = ""
    var remark = ""
    /**
     * 0 selects the edit-existing path, and any other value selects the become-owner path.
     */
    var typePage = 0

    /**
     * 审核方式 1：机主+管理审核 2：密码
     */
    var checkType = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_own_audit
    }

    override fun initView() {
        mPresenter = OwnAuditPresenter(this)
        mAddPresenter = DeviceAddPresenter(this)

        // A missing extra becomes the text "null" through toString, not an empty string.
        projectNum = intent.getStringExtra("projectNum").toString()
        remark = intent.getStringExtra("remark") ?: ""
        typePage = intent.getIntExtra("typePage", 0)

        tv_title_middle.text = "审核设置"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        ll_ownaudit_type1.setOnClickListener(this)
        ll_ownaudit_type2.setOnClickListener(this)
        tv_ownaudit_ok.setOnClickListener(this)

        // The initial choice comes from the intent. On the edit path, the fetched settings later
        // replace it.
        selectType(intent.getIntExtra("checkType", 0))
    }

    override fun initData() {
        if (typePage == 0) mPresenter.fetchOwnAudit(projectNum)
    }

    private fun selectType(type: Int) {
        checkType = type
        iv_ownaudit_select1.setImageResource(if (type == 1) R.mipmap.ic_yuan_dui_blue else R.mipmap.ic_yuan_gray)
        iv_ownaudit_select2.setImageResource(if (type == 2) R.mipmap.ic_yuan_dui_blue else R.mipmap.ic_yuan_gray)
        // The password box is shown only for type 2. Its text is kept while hidden, but it is sent
        // only for type 2.
        et_ownaudit_pswd.visibility = if (type == 2) View.VISIBLE else View.GONE
    }

    override fun showOwnAudit(audit: OwnAuditBean?) {
        if (audit == null) return
        // A null checkType in the reply resets the page to no selection.
        selectType(audit.checkType ?: 0)
        et_ownaudit_pswd.setText(audit.checkCode)
    }

    override fun onAuditSubmitted() {
        ToastUtils.showToast(mActivity, "设置成功")
        finish()
    }

    /**
     * 已成为机主（presenter 已发送 own_set_success），刷新首页设备列表
     */
    override fun onDeviceAdded() {
        EventBus.getDefault().post(true, "fresh_device_list")
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.ll_ownaudit_type1 -> selectType(1)
            R.id.ll_ownaudit_type2 -> selectType(2)
            R.id.tv_ownaudit_ok -> {
                // A method must be chosen first, and then type 2 also needs a non-blank password.
                if (checkType == 0) {
                    ToastUtils.showToast(mActivity, "请选择审核方式")
                    return
                }
                val pswd = et_ownaudit_pswd.text.toString().trim()
                if (checkType == 2 && TextUtils.isEmpty(pswd)) {
                    ToastUtils.showToast(mActivity, "请设置设备密码")
                    return
                }
                // Review mode sends null, so a password typed before switching to type 1 is
                // dropped.
                val checkCode = if (checkType == 2) pswd else null
                if (typePage == 0) {
                    mPresenter.submitOwnAudit(projectNum, checkType, checkCode)
                } else {
                    mAddPresenter.addDevice(projectNum, remark, checkType, checkCode)
                }
            }
        }
    }
}
