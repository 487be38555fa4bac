/*
 * Hosts the three bottom tabs (home, news, me) in one container, and checks once at start for
 * pending device invites. The three fragments are created up front. Each is added on its first
 * selection and after that only hidden or shown, so its state survives tab switches. selectTab
 * keeps current as the single record of the visible tab and mirrors it onto the three tab buttons'
 * selected state.
 */
package com.selvovik.wlw.mvp.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.widget.dialog.InviteNumberDialog
import com.selvovik.wlw.bean.AppConfigBean
import com.selvovik.wlw.main.tab.HomeFragment
import com.selvovik.wlw.main.tab.MeFragment
import com.selvovik.wlw.main.tab.NewsFragment
import com.selvovik.wlw.mvp.view.AppConfigView
import com.selvovik.wlw.presenter.AppConfigPresenter
import kotlinx.android.synthetic.main.activity_main2.*

///
///@Description:主页面（首页、消息、我的）
///
class Main2Activity : BaseActivity(), View.OnClickListener, AppConfigView {

    private val fragments = arrayOf<Fragment>(HomeFragment.create(), NewsFragment.create(), MeFragment.create())

    // -1 means no tab is shown yet, so the first selectTab call skips the hide step.
    private var current = -1

    override fun getLayoutResId(): Int {
        return R.layout.activity_main2
    }

    override fun initView() {
        ll_main2_home.setOnClickListener(this)
        ll_main2_news.setOnClickListener(this)
        ll_main2_me.setOnClickListener(this)
        selectTab(0)
    }

    override fun initData() {
        AppConfigPresenter(this).loadAppConfig()
    }

    /**
     * 有待处理的设备邀请时提示
     */
    override fun showAppConfig(config: AppConfigBean?) {
        // A missing config or count is read as 0 and shows no dialog.
        val count = config?.untreatedInviteCount ?: 0
        if (count > 0) {
            InviteNumberDialog(this, R.style.MyDialog, count).show()
        }
    }

    private fun selectTab(index: Int) {
        if (index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        if (fragments[index].isAdded) transaction.show(fragments[index])
        else transaction.add(R.id.fl_main2_content, fragments[index])
        // commitNow applies the change at once, so isAdded is already true when the next selectTab
        // call checks it.
        transaction.commitNow()
        current = index
        ll_main2_home.isSelected = index == 0
        ll_main2_news.isSelected = index == 1
        ll_main2_me.isSelected = index == 2
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_main2_home -> selectTab(0)
            R.id.ll_main2_news -> selectTab(1)
            R.id.ll_main2_me -> selectTab(2)
        }
    }

    //再按一次退出
    override fun onBackPressed() {
        HxUtils.exitApp(this)
    }
}
