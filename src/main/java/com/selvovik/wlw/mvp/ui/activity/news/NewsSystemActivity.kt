/*
 * Shows system messages as a paged list, with an empty-state panel when the first page has
 * nothing. initView builds both presenters and the adapter, and initData requests the page held in
 * pageNum. Each page delivered to the view goes through showNewsSystems, which replaces or appends
 * the list and advances pageNum, and load-more calls initData again. Tapping an item's view button
 * routes by message type, binding and owner status, and destroying the screen asks the clear
 * presenter to clear messages with code 4.
 */
package com.selvovik.wlw.mvp.ui.activity.news

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.selvovik.wlw.R
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.mvp.view.NewsSystemView
import com.selvovik.wlw.mvp.view.ReadyView
import com.selvovik.wlw.presenter.NewsClearPresenter
import com.selvovik.wlw.presenter.SystemMessagePresenter
import com.selvovik.wlw.adapter.NewsSystemAdapter
import com.selvovik.wlw.bean.NewsSystemBean

import kotlinx.android.synthetic.main.activity_news_system.*

///
///@Description:系统消息列表
///
class NewsSystemActivity : BaseActivity(), View.OnClickListener, NewsSystemView, ReadyView {

    /**
     * 分页加载码
     */
    var pageNum: Int = 1

    /**
     * adapter
     */
    lateinit var mQuickAdapter: NewsSystemAdapter

    /**
     * p
     */
    lateinit var mPresenter: SystemMessagePresenter

    /**
     * p 清除消息
     */
    lateinit var mClearPresenter: NewsClearPresenter

    override fun getLayoutResId(): Int = R.layout.activity_news_system

    override fun showLoading() {
        showProgress()
    }

    override fun dissLoading() {
        dissProgress()
    }

    override fun onNewsCleared() {
    }

    // Hands this activity to callers that need it as a BaseActivity.
    override fun getActivity(): BaseActivity? {
        return this
    }

    override fun initView() {
        // Both presenters take this activity as their view; since the fields are lateinit, they
        // must be set here before initData or onDestroy use them.
        mPresenter = SystemMessagePresenter(this)
        mClearPresenter = NewsClearPresenter(this)

        //title初始化
        tb_title_all.setBackgroundColor(resources.getColor(R.color.transparent))
        iv_title_left.setBackgroundColor(resources.getColor(R.color.transparent))
        //文字
        tv_empty_tip.text = "暂无系统消息"

        // The adapter must exist before initListener runs, because it attaches the load-more and
        // child-click listeners to it.
        mQuickAdapter = NewsSystemAdapter()
        rv_newssystem_list.layoutManager = LinearLayoutManager(mActivity)
        rv_newssystem_list.adapter = mQuickAdapter

        iv_title_left.setOnClickListener(this)
    }

    override fun initData() {
        // On first start this asks for page 1; later calls from load-more pass whatever pageNum
        // has been advanced to.
        mPresenter.loadSystemMessages(pageNum)
    }

    override fun initListener() {
        //添加分页加载更多
        mQuickAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Reusing initData fetches the page after the last one shown, because
                // showNewsSystems already incremented pageNum.
                initData()
            }
        })

        //子功能点击
        mQuickAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Position indexes the adapter's current data, so the item matches the row that
                // was tapped.
                val curItem = mQuickAdapter.getItem(position)

                when (view.id) {
                    //查看
                    R.id.tv_item_newssystem_look -> {
                        // Type 1 routes by binding and owner status and type 6 opens device
                        // details, while any other type does nothing.
                        when (curItem.msgType) {
                            //按绑定与机主身份跳转
                            1 -> {
                                // An unbound device shows a toast and stops. A bound non-owner
                                // (userStatus not 1) gets a toast and still opens device details,
                                // and an owner opens the audit page, where projectNum must be
                                // non-null for the !! to pass.
                                if (curItem.isBinding == 0) {
                                    ToastUtils.showToast(mActivity, "该设备号与您暂无绑定，请先进行绑定~")
                                    return
                                } else if (curItem.userStatus != 1) {
                                    ToastUtils.showToast(mActivity, "当前不是机主身份，暂不可设置")
                                    RouteUtils.toDeviceDetailsPage(
                                        mActivity,
                                        curItem.projectNum, curItem.projectNode
                                    )
                                } else {
                                    RouteUtils.toOwnAuditPage(
                                        mActivity,
                                        curItem.projectNum!!, "", 0, 0
                                    )
                                }
                            }

                            //直达设备详情页面
                            6 -> {
                                RouteUtils.toDeviceDetailsPage(
                                    mActivity,
                                    curItem.projectNum, curItem.projectNode
                                )
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * rv 数据情况
     */
    override fun showNewsSystems(newsSystemList: ArrayList<NewsSystemBean>?) {
        // An empty later page keeps the list and ends the load-more.
        if (pageNum == 1 && (newsSystemList == null || newsSystemList.size == 0)) {
            // Only an empty first page switches to the empty panel.
            setViewEmpty(true)
        } else if (newsSystemList != null && newsSystemList.size != 0) {
            setViewEmpty(false)
            if (pageNum == 1) {
                // Page 1 goes through setList and later pages go through addData, so each path is chosen by
                // pageNum before it is incremented.
                mQuickAdapter.setList(newsSystemList)
            } else {
                mQuickAdapter.addData(newsSystemList)
            }
            // Example: after page 1 fills the list, pageNum becomes 2, so the next load-more asks
            // for page 2.
            pageNum++
            //若不足一页，则停止加载更多
            if (newsSystemList.size < Constant.pageSize) mQuickAdapter.loadMoreModule.loadMoreEnd()
            else mQuickAdapter.loadMoreModule.loadMoreComplete()
        } else mQuickAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * view 列表情况
     */
    private fun setViewEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            // Emptying the adapter keeps stale items from an earlier load out of the hidden list.
            mQuickAdapter.setList(null)
            rv_newssystem_list.visibility = View.GONE
            ll_empty_all.visibility = View.VISIBLE
        } else {
            rv_newssystem_list.visibility = View.VISIBLE
            ll_empty_all.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //左键
            R.id.iv_title_left -> {
                // The left title icon closes the screen.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // After the base cleanup, the clear request is sent with code 4 every time this screen is
        // destroyed.
        super.onDestroy()

        //清除消息
        mClearPresenter.clearNews(4)
    }
}
