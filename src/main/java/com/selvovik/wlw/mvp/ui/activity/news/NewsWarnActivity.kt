/*
 * Shows the alarm list of every device by reusing the device alarm screen with an empty device
 * filter and its own title, and asks the server to clear the unread alarms once the screen is
 * destroyed.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import com.selvovik.wlw.mvp.ui.activity.home.DeviceWarnActivity
import com.selvovik.wlw.presenter.NewsClearPresenter
import kotlinx.android.synthetic.main.activity_device_warn.*

///
///@Description:告警消息列表（全部设备）：设备报警列表，不限设备，离开时清除未读
///
class NewsWarnActivity : DeviceWarnActivity() {
    // Built in initView after the parent's setup; onDestroy calls it, so the screen must have gone
    // through initView before it is destroyed.
    lateinit var mClearPresenter: NewsClearPresenter

    override fun initView() {
        // An empty projectNum lists the alarms of every device.
        intent.putExtra("projectNum", "")
        super.initView()
        mClearPresenter = NewsClearPresenter(this)
        tv_title_middle.text = "告警消息"
    }

    // The clear runs as the screen closes; there is no list left to reload.
    override fun onNewsCleared() {
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除消息
        mClearPresenter.clearNews(3)
    }
}
