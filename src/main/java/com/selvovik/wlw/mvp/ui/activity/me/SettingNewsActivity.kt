/*
 * Shows the message-notification settings as two switches that are kept in sync with a presenter.
 * initView creates the presenter, and initData then asks it to load the saved settings.
 * showNewsSetting applies those settings and only then attaches the change listeners, so the first
 * load does not trigger a save. After that, each user toggle calls a presenter save. The presenter
 * answers by pushing a new state or reporting a failure, and the code applies either one with
 * switchEnable cleared, so those changes are not saved again.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View
import android.widget.CompoundButton

import com.orhanobut.logger.Logger

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.SettingNewsInfoBean
import com.selvovik.wlw.mvp.view.NewsSettingView
import com.selvovik.wlw.presenter.SettingNewsPresenter
import kotlinx.android.synthetic.main.activity_setting_news.*

/**
 * @description 消息设置
 */
class SettingNewsActivity : BaseActivity(),View.OnClickListener, NewsSettingView {

    // Assigned in initView; any use before that throws UninitializedPropertyAccessException, so
    // initData must run after initView.
    lateinit var mPresenter:SettingNewsPresenter

    override fun initData() {
        mPresenter.loadNewsInfo();
    }

    // A null info leaves both switches at their layout state, but the listeners are still
    // attached. A later call replaces the listeners instead of adding more.
    override fun showNewsSetting(info: SettingNewsInfoBean?) {
        if (info!=null){
            sw_settingnews_bindswitch.isChecked = info.bindingNotice == 1
            sw_settingnews_systemswitch.isChecked = info.systemNotice == 1
        }
        Logger.e("OkHttp=====按钮可用")
        initSwitchListener()
    }

    // Guard for code-driven changes: it is set false around each programmatic setChecked so the
    // listener skips the save, then set true again.
    var switchEnable = true //开关是否点击

    // Undoes the user's toggle. For example, a switch turned on whose save fails is set back to
    // off, and the guard stops that revert from saving again.
    override fun onBindSwitchFailed() {
        switchEnable = false
        sw_settingnews_bindswitch.isChecked = !sw_settingnews_bindswitch.isChecked
        switchEnable = true
    }

    // Same as onBindSwitchFailed, but for the system switch.
    override fun onSystemSwitchFailed() {
        switchEnable = false
        sw_settingnews_systemswitch.isChecked = !sw_settingnews_systemswitch.isChecked
        switchEnable = true
    }

    fun initSwitchListener(){
        // The new isChecked value is not passed on; the save call takes no arguments.
        sw_settingnews_bindswitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                Logger.e("OkHttp=====监听开关==绑定消息")
                if(switchEnable)mPresenter.saveBindingSwitch()
            }

        })

        sw_settingnews_systemswitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                Logger.e("OkHttp=====监听开关==系统消息")
                if (switchEnable)mPresenter.saveSystemSwitch()
            }

        })
    }

    override fun initView() {
        mPresenter = SettingNewsPresenter(this)
        tv_title_middle.text = "消息设置"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        ll_settingnews_warn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_title_left->{
                finish()
            }
            R.id.ll_settingnews_warn->{
                RouteUtils.toSettingWarnPage(getMActivity())
            }
        }
    }


    override fun getActivity(): BaseActivity? = this

    override fun showBindSwitch(bindingNotice: Int?) {
        // Only 1 counts as on; null or any other value, such as 0 or 2, turns the switch off. The
        // switch is touched only when it differs from that value.
        if (sw_settingnews_bindswitch.isChecked != (bindingNotice != null && bindingNotice == 1)){
            switchEnable = false
            sw_settingnews_bindswitch.isChecked = (bindingNotice != null && bindingNotice == 1)
            switchEnable = true
        }
    }

    override fun showSystemSwitch(systemNotice: Int?) {
        // Same rule as showBindSwitch, applied to the system switch.
        if (sw_settingnews_systemswitch.isChecked != (systemNotice != null && systemNotice == 1)){
            switchEnable = false
            sw_settingnews_systemswitch.isChecked = (systemNotice != null && systemNotice == 1)
            switchEnable = true
        }
    }

    // Both loading callbacks delegate to the progress indicator that BaseActivity provides.
    override fun showLoading() {
        this.showProgress()
    }

    override fun hideLoading() {
        this.dissProgress()
    }

    override fun getLayoutResId(): Int = R.layout.activity_setting_news

}
