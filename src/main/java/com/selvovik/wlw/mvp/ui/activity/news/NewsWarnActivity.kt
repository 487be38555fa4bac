package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.NewsWarnAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.bean.NewsWarnBean
import com.selvovik.wlw.mvp.view.NewsWarnView
import com.selvovik.wlw.mvp.view.ReadyView
import com.selvovik.wlw.presenter.NewsClearPresenter
import com.selvovik.wlw.presenter.WarnPresenter
import kotlinx.android.synthetic.main.activity_news_warn.*

///
///@Description:告警消息列表（全部设备）
///
class NewsWarnActivity : BaseActivity(), View.OnClickListener, NewsWarnView, ReadyView {
    lateinit var mPresenter: WarnPresenter
    lateinit var mClearPresenter: NewsClearPresenter
    lateinit var mQuickAdapter: NewsWarnAdapter
    var pageNum = 1

    override fun getLayoutResId(): Int {
        return R.layout.activity_news_warn
    }

    override fun initView() {
        mPresenter = WarnPresenter(this)
        mClearPresenter = NewsClearPresenter(this)
        tv_title_middle.text = "告警消息"
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_empty_tip.text = "暂无报警消息"
        mQuickAdapter = NewsWarnAdapter()
        rv_newswarn_list.layoutManager = LinearLayoutManager(mActivity)
        rv_newswarn_list.adapter = mQuickAdapter
        iv_title_left.setOnClickListener(this)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun initData() {
        mPresenter.loadWarnings(pageNum, "")
    }

    override fun initListener() {
        mQuickAdapter.setOnItemClickListener { _, _, i ->
            val bean = mQuickAdapter.getItem(i)
            RouteUtils.toWarnDetailsPage(mActivity, bean.id!!)
            //置为已读
            if (bean.isRead == 0) {
                bean.isRead = 1
                mQuickAdapter.notifyItemChanged(i)
            }
        }
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_left -> finish()
        }
    }

    override fun showNewsWarns(warns: ArrayList<NewsWarnBean>?) {
        if (pageNum == 1 && (warns == null || warns.size == 0)) {
            setViewEmpty(true)
            return
        } else if (warns == null || warns.size == 0) {
            return
        }
        setViewEmpty(false)
        if (pageNum == 1) {
            mQuickAdapter.setList(warns)
        } else {
            mQuickAdapter.addData(warns)
        }
        pageNum++
        if (warns.size < Constant.pageSize) {
            mQuickAdapter.loadMoreModule.loadMoreEnd()
        } else {
            mQuickAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            mQuickAdapter.setList(null)
            rv_newswarn_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_newswarn_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    override fun getActivity3(): BaseActivity? {
        return this
    }

    override fun finishLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除消息
        mClearPresenter.clearNews(3)
    }
}
