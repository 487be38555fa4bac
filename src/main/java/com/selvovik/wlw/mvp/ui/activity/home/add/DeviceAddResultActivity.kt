/*
 * Shows a queried device and sends the bind request in the way its checkType demands. The bean
 * comes from the intent and supplies the displayed picture, name, model and code. It also decides
 * the branch taken on confirm. Owner-less devices go to the audit-settings page, password devices
 * ask for a password first, and other types submit at once. DeviceAddPresenter reports success
 * through onDeviceAdded, while an own_set_success event closes this page after the owner flow.
 */
package com.selvovik.wlw.mvp.ui.activity.home.add

import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.widget.dialog.AddOwnDialog
import com.selvovik.wlw.app.widget.dialog.AddRemberAduitDialog
import com.selvovik.wlw.app.widget.dialog.AddRemberPswdDialog
import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.mvp.view.EmptyView
import com.selvovik.wlw.presenter.DeviceAddPresenter
import kotlinx.android.synthetic.main.activity_device_add_result.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

///
///@Description:添加设备-查询结果，申请绑定
///
class DeviceAddResultActivity : BaseActivity(), View.OnClickListener, EmptyView {

    lateinit var mPresenter: DeviceAddPresenter

    /**
     * Must be present in the intent under addQueryResultBean, because the non-null cast in
     * initView fails otherwise.
     */
    lateinit var bean: AddQueryResultBean

    override fun getLayoutResId(): Int {
        return R.layout.activity_device_add_result
    }

    override fun initView() {
        mPresenter = DeviceAddPresenter(this)
        bean = intent.getSerializableExtra("addQueryResultBean") as AddQueryResultBean

        tv_title_middle.text = "添加设备"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        tv_deviceaddresult_ok.setOnClickListener(this)

        GlideUtils.createGlideEngine().loadImageNomal(bean.imageVo?.url, iv_deviceaddresult_pic)
        tv_deviceaddresult_name.text = bean.projectName
        tv_deviceaddresult_label.text = bean.modelNumber
        tv_deviceaddresult_code.text = "机器码：" + bean.projectNum
    }

    /**
     * 成为机主后（审核设置页）关闭本页
     */
    @Subscriber(tag = "own_set_success")
    private fun updateDataWithTag(isSuccess: Boolean) {
        // The event value is ignored: any own_set_success post finishes this page.
        finish()
    }

    /**
     * 申请成功：密码方式已直接绑定，机主审核方式提示去消息中心查看结果
     */
    override fun onDeviceAdded() {
        // Password binding completes at once, so fresh_device_list is posted for the device list
        // and the page closes. Other types only show a dialog, which closes the page on OK.
        if (bean.checkType == 2) {
            ToastUtils.showToast(mActivity, "绑定成功")
            EventBus.getDefault().post(true, "fresh_device_list")
            finish()
            return
        }
        val dialog = AddRemberAduitDialog(mActivity, R.style.MyDialog)
        dialog.show()
        dialog.setOnDialogClickListener(object : AddRemberAduitDialog.MyDialogClickListener {
            override fun onOkClick() {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_deviceaddresult_ok -> {
                // The remark is read once on tap, so edits made while a dialog is open are not
                // sent.
                val projectNum = bean.projectNum ?: ""
                val content = et_deviceaddresult_content.text.toString().trim()
                // checkType 0：暂无机主，1：机主+管理审核，2：密码
                when (bean.checkType) {
                    0 -> {
                        val dialog = AddOwnDialog(mActivity, R.style.MyDialog)
                        dialog.show()
                        dialog.setOnDialogClickListener(object : AddOwnDialog.MyDialogClickListener {
                            override fun onOkClick() {
                                // Hands projectNum and the typed remark to the audit-settings
                                // page.
                                RouteUtils.toOwnAuditPage(mActivity, projectNum, content, 1, 0)
                            }
                        })
                    }
                    2 -> {
                        val dialog = AddRemberPswdDialog(mActivity, R.style.MyDialog)
                        dialog.show()
                        dialog.setOnDialogClickListener(object : AddRemberPswdDialog.MyDialogClickListener {
                            override fun onOkClick(pswd: String) {
                                // The third argument stays 0, as in the else branch. Only the
                                // password typed in the dialog differs.
                                mPresenter.addDevice(projectNum, content, 0, pswd)
                            }
                        })
                    }
                    else -> mPresenter.addDevice(projectNum, content, 0, null)
                }
            }
        }
    }
}
