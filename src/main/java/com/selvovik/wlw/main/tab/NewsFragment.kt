/*
 * Shows the message center tab as four rows, one per message type, each with an unread badge, the
 * latest message and its time. NewsPresenter fetches the summary list and calls back showNewsList,
 * which sends each entry by type to its row's three views. The list reloads on resume and also
 * whenever the tab is shown again. The host switches tabs with hide and show, and a hidden
 * fragment gets no onResume when it reappears. Tapping a row opens that type's list page.
 */
package com.selvovik.wlw.main.tab

import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseFragment
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.NewsBean
import com.selvovik.wlw.mvp.view.NewsListView
import com.selvovik.wlw.presenter.NewsPresenter
import kotlinx.android.synthetic.main.fragment_news.*

///
///@Description:消息中心（绑定申请、设备邀请、告警消息、系统消息）
///
class NewsFragment : BaseFragment(), View.OnClickListener, NewsListView {

    lateinit var newsPresenter: NewsPresenter

    companion object Factory {
        fun create(): NewsFragment {
            return NewsFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_news
    }

    override fun initView() {
        newsPresenter = NewsPresenter(this)
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(tv_news_title)
                .init()
        ll_news_bind.setOnClickListener(this)
        ll_news_invite.setOnClickListener(this)
        ll_news_warn.setOnClickListener(this)
        ll_news_system.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        newsPresenter.loadNews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) newsPresenter.loadNews()
    }

    /**
     * 每类消息：未读数、最新一条与时间（type 1 绑定 2 邀请 3 告警 4 系统）
     */
    override fun showNewsList(news: ArrayList<NewsBean>?) {
        // A null list returns without touching the rows. Entries with a type outside 1 to 4 are
        // skipped, and a type absent from the list keeps its previous values.
        for (bean in news ?: return) {
            when (bean.type) {
                1 -> showNews(bean, tv_news_bindnum, tv_news_bindcontent, tv_news_bindtime)
                2 -> showNews(bean, tv_news_invitenum, tv_news_invitecontent, tv_news_invitetime)
                3 -> showNews(bean, tv_news_warnnum, tv_news_warncontent, tv_news_warntime)
                4 -> showNews(bean, tv_news_systemnum, tv_news_systemcontent, tv_news_systemtime)
            }
        }
    }

    private fun showNews(bean: NewsBean, tvNum: TextView, tvContent: TextView, tvTime: TextView) {
        val count = bean.unreadCount ?: 0
        tvNum.visibility = if (count > 0) View.VISIBLE else View.GONE
        // The badge text is capped: an unread count of 150 shows as 99+, and 7 shows as 7. A null
        // count is treated as 0 and hides the badge.
        tvNum.text = if (count > 99) "99+" else count.toString()
        tvContent.text = bean.msgContent ?: "暂无消息"
        tvTime.text = bean.stringTime ?: ""
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_news_bind -> RouteUtils.toNewsBindPage(getMActivity())
            R.id.ll_news_invite -> RouteUtils.toNewsInvitePage(getMActivity())
            R.id.ll_news_warn -> RouteUtils.toNewsWarnPage(getMActivity())
            R.id.ll_news_system -> RouteUtils.toNewsSystemPage(getMActivity())
        }
    }
}
