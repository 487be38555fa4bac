/*
 * First step of adding a device. The user types a machine code, DeviceAddQueryPresenter looks it
 * up, and a found result is handed on to the bind-request page. The confirm button starts
 * disabled, and the text watcher sets its enabled state and background. A query therefore starts
 * only once the trimmed input is non-empty. A null query result leaves the user on this page to
 * try again.
 */
package com.selvovik.wlw.mvp.ui.activity.home.add

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.mvp.view.QueryResultView
import com.selvovik.wlw.presenter.DeviceAddQueryPresenter
import kotlinx.android.synthetic.main.activity_device_add_input.*

///
///@Description:添加设备-输入机器码
///
class DeviceAddInputActivity : BaseActivity(), View.OnClickListener, QueryResultView {

    lateinit var mPresenter: DeviceAddQueryPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_device_add_input
    }

    override fun initView() {
        mPresenter = DeviceAddQueryPresenter(this)

        tv_title_middle.text = "添加设备"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        // Stays disabled until the watcher sees non-blank text.
        tv_deviceaddinput_ok.isEnabled = false
        tv_deviceaddinput_ok.setOnClickListener(this)
    }

    override fun initListener() {
        //机器码输入框变化监听
        et_deviceaddinput_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only input counts as empty, which matches the trim done before the
                // query.
                val isInput = editable != null && editable.toString().trim().isNotEmpty()
                tv_deviceaddinput_ok.isEnabled = isInput
                tv_deviceaddinput_ok.setBackgroundResource(if (isInput) R.drawable.cir_appbtn_23 else R.drawable.cir_appbtn40_23)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * 查询到设备：进入结果页申请绑定，本页关闭
     */
    override fun showQueryResult(result: AddQueryResultBean?) {
        if (result == null) return
        // Routing happens before finish, so going back from the result page skips this input step.
        RouteUtils.toDeviceAddResultPage(mActivity, result)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
            R.id.tv_deviceaddinput_ok -> {
                val code = et_deviceaddinput_code.text.toString().trim()
                // A second guard on the trimmed value, since the button state depends on the
                // watcher having run.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mActivity, "请输入机器码")
                    return
                }
                mPresenter.queryDevice(code)
            }
        }
    }
}
