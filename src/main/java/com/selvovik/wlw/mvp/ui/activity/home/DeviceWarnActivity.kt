/*
 * Shows a project's device alarm messages as a paged list, fetched through WarnPresenter and drawn
 * by NewsWarnAdapter. initData and initListener use the presenter and adapter that initView
 * creates, so initView must run first. Each fetch asks for pageNum, and showNewsWarns then
 * replaces or appends rows, advances the page and updates the load-more state. onNewsCleared
 * restarts from page 1, and tapping a row opens its detail page and marks it read on screen.
 */
package com.selvovik.wlw.mvp.ui.activity.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.NewsWarnBean
import com.selvovik.wlw.presenter.WarnPresenter
import com.selvovik.wlw.adapter.NewsWarnAdapter
import com.selvovik.wlw.mvp.view.NewsWarnView
import com.selvovik.wlw.mvp.view.ReadyView
import kotlinx.android.synthetic.main.activity_device_warn.*

open class DeviceWarnActivity : BaseActivity(), View.OnClickListener, NewsWarnView, ReadyView {
    lateinit var mPresenter: WarnPresenter
    lateinit var mQuickAdapter: NewsWarnAdapter
    // The next page to request; it only advances after a non-empty page arrives.
    var pageNum = 1
    var projectNum: String = ""
    override fun getLayoutResId(): Int = R.layout.activity_device_warn

    override fun initView() {
        mPresenter = WarnPresenter(this)
        projectNum = intent.getStringExtra("projectNum").toString()
        tv_title_middle.text = "设备报警消息"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无报警消息"
        mQuickAdapter = NewsWarnAdapter()
        rv_devicewarn_list.layoutManager = LinearLayoutManager(mActivity)
        rv_devicewarn_list.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initData() {
        mPresenter.loadWarnings(pageNum, projectNum)
    }

    override fun initListener() {
        mQuickAdapter.setOnItemClickListener { _, _, i ->
            val bean = mQuickAdapter.getItem(i)
            val id = bean.id!!
            RouteUtils.toWarnDetailsPage(mActivity, id)
            //置为已读
            if (bean.isRead == 0) {
                // Only the local item is marked read, and notifyItemChanged redraws just that row.
                bean.isRead = 1
                mQuickAdapter.notifyItemChanged(i)
            }
        }
        // Load-more reuses initData, so it requests whatever pageNum now holds.
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.iv_title_left) {
            finish()
        }
    }

    override fun showNewsWarns(warns: ArrayList<NewsWarnBean>?) {
        // Only an empty first page shows the empty view. An empty later page ends the load-more
        // and leaves the rows already shown.
        if (pageNum == 1 && (warns == null || warns.size == 0)) {
            setViewEmpty(true)
            return
        } else if (warns == null || warns.size == 0) {
            mQuickAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        setViewEmpty(false)
        if (pageNum == 1) {
            mQuickAdapter.setList(warns)
        } else {
            mQuickAdapter.addData(warns)
        }
        // After page 1 is shown, pageNum becomes 2, so the next load-more fetches page 2.
        pageNum++
        if (warns.size < Constant.pageSize) {
            // A page shorter than Constant.pageSize is taken as the last one, so further load-more
            // stops.
            mQuickAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mQuickAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Clearing the adapter keeps rows from an earlier load from staying behind the empty
            // view.
            mQuickAdapter.setList(null)
            rv_devicewarn_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_devicewarn_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    override fun getActivity(): BaseActivity? {
        return this
    }

    override fun onNewsCleared() {
        // Resetting to page 1 makes the refetched result replace the list instead of appending to
        // it.
        pageNum = 1
        initData()
    }
}
