/*
 * Shows a paged list of binding requests. initData requests page pageNum. showNewsBinds replaces
 * or appends the rows, advances pageNum and tells the load-more module whether more pages exist;
 * that module calls initData again for the next page. Tapping a row opens its details and marks it
 * read on screen only. The "bind_aduit_success" event reloads from page 1, and onDestroy asks
 * NewsClearPresenter to clear type 1.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.NewsBindAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.NewsBindBean
import com.selvovik.wlw.mvp.view.NewsBindView
import com.selvovik.wlw.mvp.view.ReadyView
import com.selvovik.wlw.presenter.NewsBindPresenter
import com.selvovik.wlw.presenter.NewsClearPresenter
import kotlinx.android.synthetic.main.activity_news_bind.*
import org.simple.eventbus.Subscriber

///
///@Description:绑定申请列表
///
class NewsBindActivity : BaseActivity(), View.OnClickListener, NewsBindView, ReadyView {

    /**
     * The next page to request. It is advanced only after a non-empty page arrives, so an empty or
     * failed reply asks for the same page again.
     */
    var pageNum: Int = 1
    lateinit var mQuickAdapter: NewsBindAdapter
    lateinit var mPresenter: NewsBindPresenter
    lateinit var mClearPresenter: NewsClearPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_bind
    }

    override fun getActivity(): BaseActivity? {
        return this
    }

    /**
     * Nothing on this page depends on the clear result.
     */
    override fun onNewsCleared() {
    }

    override fun initView() {
        mPresenter = NewsBindPresenter(this)
        mClearPresenter = NewsClearPresenter(this)
        tv_title_middle.text = "绑定申请"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无绑定申请"
        mQuickAdapter = NewsBindAdapter()
        rv_newsbind_list.layoutManager = LinearLayoutManager(mActivity)
        rv_newsbind_list.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter.loadNewsBindList(pageNum)
    }

    override fun initListener() {
        mQuickAdapter.setOnItemClickListener { _, _, i ->
            val bean = mQuickAdapter.getItem(i)
            RouteUtils.toBindDetailsPage(mActivity, bean.id!!)
            //置为已读
            if (bean.isRead == 0) {
                // Only the local item changes, so the unread mark disappears at once without
                // reloading the list.
                bean.isRead = 1
                mQuickAdapter.notifyItemChanged(i)
            }
        }
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
    }

    override fun showNewsBinds(binds: ArrayList<NewsBindBean>?) {
        // There are three cases. An empty first page shows the empty view; any non-empty page is
        // shown and advances pageNum; an empty later page just ends load-more.
        if (pageNum == 1 && (binds == null || binds.size == 0)) {
            setViewEmpty(true)
        } else if (binds != null && binds.size != 0) {
            setViewEmpty(false)
            if (pageNum == 1) {
                mQuickAdapter.setList(binds)
            } else {
                mQuickAdapter.addData(binds)
            }
            pageNum++
            //若不足一页，则停止加载更多
            if (binds.size < Constant.pageSize) mQuickAdapter.loadMoreModule.loadMoreEnd()
            else mQuickAdapter.loadMoreModule.loadMoreComplete()
        } else mQuickAdapter.loadMoreModule.loadMoreEnd()
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Clears rows from an earlier load so that they don't reappear behind the empty view.
            mQuickAdapter.setList(null)
            rv_newsbind_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_newsbind_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    //审核后刷新列表
    @Subscriber(tag = "bind_aduit_success")
    private fun onBindAduit(status: Int) {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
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
        mClearPresenter.clearNews(1)
    }
}
