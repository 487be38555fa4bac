/*
 * Drives the profile tab: a header with avatar, name and company, three device counts, and rows
 * that each open another page. User info is requested on every onResume, so the header and counts
 * refresh each time the tab comes back. The loaded bean is also stored through DataCacheUtils
 * before the views are bound.
 */
package com.selvovik.wlw.main.tab

import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseFragment
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.mvp.view.UserInfoView
import com.selvovik.wlw.presenter.UserInfoPresenter2
import kotlinx.android.synthetic.main.fragment_me.*

class MeFragment : BaseFragment(), View.OnClickListener, UserInfoView {

    lateinit var infoPresenter: UserInfoPresenter2

    companion object Factory {
        fun create(): MeFragment {
            return MeFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_me
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(rl_me_top)
                .init()
    }

    // Creates the presenter used by onResume and wires every row to the shared onClick dispatcher.
    override fun initView() {
        infoPresenter = UserInfoPresenter2(this)

        initImmersionBar()

        rl_me_top.setOnClickListener(this)
        ll_me_device1.setOnClickListener(this)
        ll_me_device2.setOnClickListener(this)
        ll_me_device3.setOnClickListener(this)
        ll_me_account.setOnClickListener(this)
        ll_me_help.setOnClickListener(this)
        ll_me_feedback.setOnClickListener(this)
        ll_me_setting.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.rl_me_top -> {
                RouteUtils.toMyInfoPage(getMActivity())
            }
            // The three device rows open the same management page, differing only in the argument
            // passed: -1, 1 and 0.
            R.id.ll_me_device1 -> {
                RouteUtils.toDeviceManagePage(getMActivity(), -1)
            }
            R.id.ll_me_device2 -> {
                RouteUtils.toDeviceManagePage(getMActivity(), 1)
            }
            R.id.ll_me_device3 -> {
                RouteUtils.toDeviceManagePage(getMActivity(), 0)
            }
            R.id.ll_me_account -> {
                RouteUtils.toMySafePage(getMActivity())
            }
            R.id.ll_me_help -> {
                RouteUtils.toHelpPage(getMActivity())
            }
            R.id.ll_me_feedback -> {
                RouteUtils.toFeedbackPutbackPage(getMActivity())
            }
            R.id.ll_me_setting -> {
                RouteUtils.toSettingPage(getMActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        infoPresenter.loadUserInfo()
    }

    override fun onUserInfoLoaded(bean: UserBean?) {
        // A null bean leaves both the cache and the views as they were.
        if (bean == null) {
            return
        }

        DataCacheUtils.setUserInfo(bean)

        GlideUtils.createGlideEngine().loadImageHeader(bean.headPic, iv_me_header)

        tv_me_name.text = bean.userName
        // An empty or null company name hides the line instead of showing a blank row.
        if (TextUtils.isEmpty(bean.entName)) {
            tv_me_company.visibility = View.GONE
        } else {
            tv_me_company.text = bean.entName
            tv_me_company.visibility = View.VISIBLE
        }

        // The three counters are converted from numbers to text and replaced on every load.
        tv_me_numb1.text = bean.deviceCount.toString()
        tv_me_numb2.text = bean.onlineDeviceCount.toString()
        tv_me_numb3.text = bean.offlineDeviceCount.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
