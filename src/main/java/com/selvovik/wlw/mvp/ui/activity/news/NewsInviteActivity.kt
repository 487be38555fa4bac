/*
 * Shows a paged list of device invitations, filtered by status tabs that the server supplies.
 * initData loads the tabs and the current status's page. showNewsInviteStatus rebuilds the tabs
 * and selects the one whose tag matches status. Switching tabs resets to page 1 and reloads.
 * showNewsInvites pages the same way as the binding list and first tells the adapter which status
 * it is showing. The "invite_device_deal" event reloads the tabs and page 1, and onDestroy asks
 * NewsClearPresenter to clear type 2.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.NewsInviteAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.NewsInviteBean
import com.selvovik.wlw.bean.NewsInviteStatusBean
import com.selvovik.wlw.mvp.view.NewsInviteView
import com.selvovik.wlw.mvp.view.ReadyView
import com.selvovik.wlw.presenter.NewsClearPresenter
import com.selvovik.wlw.presenter.NewsInvitePresenter
import kotlinx.android.synthetic.main.activity_news_invite.*
import org.simple.eventbus.Subscriber

///
///@Description:设备邀请列表（待处理0，同意1，拒绝2，已失效3）
///
class NewsInviteActivity : BaseActivity(), View.OnClickListener, NewsInviteView, ReadyView {

    var pageNum: Int = 1
    /**
     * The status sent with every list request, taken from the selected tab's tag; it starts at 0.
     */
    var status: Int = 0
    lateinit var mQuickAdapter: NewsInviteAdapter
    lateinit var mPresenter: NewsInvitePresenter
    lateinit var mClearPresenter: NewsClearPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_invite
    }

    override fun getActivity(): BaseActivity? {
        return this
    }

    override fun onNewsCleared() {
    }

    override fun initView() {
        mPresenter = NewsInvitePresenter(this)
        mClearPresenter = NewsClearPresenter(this)
        tv_title_middle.text = "设备邀请"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无邀请消息"
        mQuickAdapter = NewsInviteAdapter()
        rv_newsinvite_list.layoutManager = LinearLayoutManager(mActivity)
        rv_newsinvite_list.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun initData() {
        // The tab request and the list request are sent independently, so the list does not wait
        // for the tabs.
        mPresenter.loadInviteStatus()
        loadList()
    }

    private fun loadList() {
        mPresenter.loadInviteList(pageNum, status)
    }

    override fun initListener() {
        tl_newsinvite_status.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //切换状态，从第一页重新加载
                if (tab.tag != status) {
                    status = tab.tag as Int
                    pageNum = 1
                    loadList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mQuickAdapter.setOnItemClickListener { _, _, i ->
            RouteUtils.toInviteDetailsPage(mActivity, mQuickAdapter.getItem(i).id!!)
            mQuickAdapter.markRead(i)
        }
        // Load-more goes to loadList, not initData, so scrolling does not reload the tabs.
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener { loadList() }
    }

    override fun showNewsInviteStatus(statuses: ArrayList<NewsInviteStatusBean>?) {
        tl_newsinvite_status.removeAllTabs()
        // A null reply leaves the tab bar empty after the removal above.
        for (bean in statuses ?: return) {
            val tab = tl_newsinvite_status.newTab().setText(bean.name).setTag(bean.status)
            // Only the tab whose status equals the current status is added as selected; for
            // example, with status 1 the tab tagged 1 is highlighted.
            tl_newsinvite_status.addTab(tab, bean.status == status)
        }
    }

    override fun showNewsInvites(invites: ArrayList<NewsInviteBean>?) {
        if (pageNum == 1 && (invites == null || invites.size == 0)) {
            setViewEmpty(true)
        } else if (invites != null && invites.size != 0) {
            setViewEmpty(false)
            // The adapter is told the status before any rows are set, so new rows are drawn for
            // the right status.
            mQuickAdapter.setStatusIndex(status)
            if (pageNum == 1) {
                mQuickAdapter.setList(invites)
            } else {
                mQuickAdapter.addData(invites)
            }
            pageNum++
            //若不足一页，则停止加载更多
            if (invites.size < Constant.pageSize) mQuickAdapter.loadMoreModule.loadMoreEnd()
            else mQuickAdapter.loadMoreModule.loadMoreComplete()
        } else mQuickAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            mQuickAdapter.setList(null)
            rv_newsinvite_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_newsinvite_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    //处理邀请后刷新
    @Subscriber(tag = "invite_device_deal")
    private fun onInviteDeal(isDeal: Boolean) {
        // Resetting to 1 makes the reply replace the list; initData also refreshes the tabs.
        pageNum = 1
        initData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除消息
        mClearPresenter.clearNews(2)
    }
}
