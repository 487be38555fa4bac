/*
 * Shows the user's feedback records as a paged list. The code needs initView to run first, because
 * it creates the presenter and adapter held in the lateinit fields. initData asks the presenter
 * for page pageNum, and showFeedbackRecords takes the result, fills or extends the adapter and
 * advances pageNum. Load-more reuses initData, so pageNum is the only state linking requests to
 * results.
 */
package com.selvovik.wlw.mvp.ui.activity.me

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.mvp.view.FeedbackRecordView
import com.selvovik.wlw.adapter.FeedbackRecordAdapter
import com.selvovik.wlw.presenter.FeedbackPresenter2
import com.selvovik.wlw.bean.FeedbackRecordBean

import kotlinx.android.synthetic.main.activity_feedback_record.*

/**
 * 我的反馈记录页
 */
class FeedbackRecordActivity : BaseActivity(), View.OnClickListener, FeedbackRecordView {
    lateinit var mQuickRecordAdapter: FeedbackRecordAdapter
    lateinit var mRecordPresenter: FeedbackPresenter2
    // Next page to request, starting at 1. It only grows after a non-empty page arrives, so an
    // empty result leaves it unchanged.
    var pageNum = 1

    override fun getLayoutResId(): Int = R.layout.activity_feedback_record

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun getBaseActivity(): BaseActivity? = this

    override fun initData() {
        mRecordPresenter.loadFeedbackList(pageNum)
    }

    override fun initListener() {
        // Each load-more goes through initData with the current pageNum, so it fetches the page
        // after the last one shown.
        mQuickRecordAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }

        //点击事件
        mQuickRecordAdapter.setOnItemClickListener { _, _, position ->
            mQuickRecordAdapter.getItem(position).id?.let {
                RouteUtils.toFeedbackDetailsPage(mActivity, it)
            }
        }
    }

    override fun initView() {
        mRecordPresenter = FeedbackPresenter2(this)

        tv_title_middle.text = "我的反馈"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无反馈"
        iv_title_left.setOnClickListener(this)

        mQuickRecordAdapter = FeedbackRecordAdapter()
        rv_feedbackrecord_list.layoutManager = LinearLayoutManager(mActivity)
        rv_feedbackrecord_list.adapter = mQuickRecordAdapter
    }

    override fun showFeedbackRecords(records: ArrayList<FeedbackRecordBean>?) {
        // An empty first page shows the empty tip. An empty later page leaves the current list
        // untouched and ends the load-more.
        if (pageNum == 1 && (records == null || records.size == 0)) {
            setViewEmpty(true)
            return
        } else if (records == null || records.size == 0) {
            mQuickRecordAdapter.loadMoreModule.loadMoreEnd()
            return
        }

        setViewEmpty(false)
        if (pageNum == 1) {
            mQuickRecordAdapter.setNewData(records)
        } else {
            mQuickRecordAdapter.addData(records)
        }
        // Example: after a full page 1, pageNum becomes 2, which the next load-more requests.
        pageNum++
        //判断是否还有下一页
        if (records.size < Constant.pageSize) {
            mQuickRecordAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mQuickRecordAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * 点击事件监听器
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> {
                finish()
            }
        }
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Clears the rows so no old data stays in the adapter behind the empty tip.
            mQuickRecordAdapter.setNewData(null)
            rv_feedbackrecord_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_feedbackrecord_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }
}
