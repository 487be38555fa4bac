/*
 * Shows each device's alarm-notification switch in a list, with a main switch that reflects and
 * sets all of them at once. The activity is the view for SettingWarnPresenter: clicks go to the
 * presenter, and its results come back through showWarnSettings, showWarnSingleSwitch and
 * showWarnMainSwitch. These callbacks change the adapter's items in place and then redraw the main
 * icon. initView creates the presenter and the adapter, so it must run before initData and
 * initListener use them.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.orhanobut.logger.Logger

import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.SettingWarnAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.SettingWarnBean
import com.selvovik.wlw.bean.SettingWarnMainSwitchBean
import com.selvovik.wlw.bean.SettingWarnSingleSwitchBean
import com.selvovik.wlw.mvp.view.WarnSettingView
import com.selvovik.wlw.presenter.SettingWarnPresenter

import kotlinx.android.synthetic.main.activity_setting_warn.*

class SettingWarnActivity : BaseActivity(), View.OnClickListener, WarnSettingView {

    // Created in initView; every later call in this screen goes through it.
    lateinit var mPresenter: SettingWarnPresenter
    lateinit var mQuickAdapter: SettingWarnAdapter
    // Recomputed from the list by setCheckMainState and taken from the server value in
    // showWarnMainSwitch; it only decides which main icon is drawn.
    var mainSwitch = false

    override fun getLayoutResId(): Int = R.layout.activity_setting_warn

    override fun getBaseActivity(): BaseActivity? {
        return this
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initData() {
        mPresenter.loadWarnList()
    }

    override fun initListener() {
        // The presenter gets the same position and replies with it in showWarnSingleSwitch, so the
        // list must not change while a request is pending.
        mQuickAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mQuickAdapter.getItem(position)
            when (view.id) {

                //单个报警按钮
                R.id.iv_item_settingwarn_switch -> {
                    // Throws if the item has no projectNum.
                    mPresenter.saveSingleSwitch(position, bean.projectNum!!)
                }
            }
        }
    }

    override fun initView() {
        mPresenter = SettingWarnPresenter(this)
        tv_title_middle.text = "设备报警消息"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setOnClickListener(this)
        iv_settingwarn_switchmain.setOnClickListener(this)
        mQuickAdapter = SettingWarnAdapter()
        rv_settingwarn_list.layoutManager = LinearLayoutManager(mActivity)
        rv_settingwarn_list.adapter = mQuickAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> {
                finish()
            }
            R.id.iv_settingwarn_switchmain -> {
                // No target state is sent; the resulting value arrives in showWarnMainSwitch.
                mPresenter.saveMainSwitch()
            }
        }
    }

    /**
     * 设置某个设备报警设置
     */
    override fun showWarnSingleSwitch(position: Int, bean: SettingWarnSingleSwitchBean?) {
        val oldBean = mQuickAdapter.getItem(position)
        // Only warningNotice is copied onto the existing item, so the row keeps its other fields.
        // The main icon is then rechecked, so switching one device off also shows the main switch
        // as off.
        oldBean.warningNotice = bean!!.warningNotice
        mQuickAdapter.notifyItemChanged(position)
        setCheckMainState()
        Logger.e("OkHttp=======单个按钮==设置完毕")
    }

    /**
     * 设置所有设备的报警设置
     */
    override fun showWarnMainSwitch(bean: SettingWarnMainSwitchBean?) {
        // Any value other than 1 counts as off.
        mainSwitch = bean!!.warningNotice == 1
        if (mainSwitch) {
            //设置报警
            iv_settingwarn_switchmain.setImageResource(R.mipmap.alarmsettings_open)
        } else {
            //不设置报警
            iv_settingwarn_switchmain.setImageResource(R.mipmap.alarmsettings_shut)
        }
        // Every row takes the server's value, so the rows match the main icon without reloading
        // the list.
        for (k in mQuickAdapter.data.indices) {
            val oldBean = mQuickAdapter.data[k]
            oldBean.warningNotice = bean.warningNotice
        }
        mQuickAdapter.notifyDataSetChanged()
        Logger.e("OkHttp=======主按钮==设置完毕")
    }

    /**
     * 成功获取设备报警设置列表
     */
    override fun showWarnSettings(list: ArrayList<SettingWarnBean>?) {
        // After new data is set, the main icon is derived from it.
        mQuickAdapter.setList(list)
        setCheckMainState()
    }

    /**
     * 检查主按钮状态
     */
    private fun setCheckMainState() {
        // Starts as true, so an empty or null list shows the main switch as open. For example,
        // notices [1, 0, 1] stop at the second item and give false.
        mainSwitch = true
        if (mQuickAdapter.data != null && mQuickAdapter.data.size > 0) {
            for (k in mQuickAdapter.data.indices) {
                val bean = mQuickAdapter.data[k]
                if (bean.warningNotice == 0) {
                    mainSwitch = false
                    break
                }
            }
        }
        Logger.e("OkHttp=======主按钮==检查结果：" + mainSwitch)

        if (mainSwitch) {
            //设置报警
            iv_settingwarn_switchmain.setImageResource(R.mipmap.alarmsettings_open)
        } else {
            //不设置报警
            iv_settingwarn_switchmain.setImageResource(R.mipmap.alarmsettings_shut)
        }
    }
}
