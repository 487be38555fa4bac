/*
 * Loads the paged list of invite messages filtered by status, and separately the list of invite
 * status types. The list call keeps the time from the first page's response and sends it with
 * later pages. Both calls deliver results on the main thread and report a server-side failure with
 * the returned msg.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.Constant
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.NewsInviteView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewsInvitePresenter(mRootView: NewsInviteView) {

    var view: NewsInviteView = mRootView
    /**
     * Holds the time from the last successful page-1 response that had one, and it is read only
     * when pageNum is above 1.
     */
    lateinit var time: String

    //获取消息邀请列表
    fun loadInviteList(pageNum: Int, status: Int) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // status and pageNum are sent as decimal strings, together with the fixed page size from
        // Constant.pageSize.
        val statusBody = RequestBody.create(null, status.toString())
        map["status"] = statusBody
        val pageNumBody = RequestBody.create(null, pageNum.toString())
        map["pageNum"] = pageNumBody
        val pageSizeBody = RequestBody.create(null, Constant.pageSize.toString())
        map["pageSize"] = pageSizeBody
        // 翻页时带上第一页返回的时间
        if (pageNum > 1 && ::time.isInitialized && !TextUtils.isEmpty(time)) {
            val timeBody = RequestBody.create(null, time)
            map["time"] = timeBody
        }
        val newsInviteListNet = RetrofitUtils.getInstance().initRetrofit().getNewsInviteListNet(map)
        newsInviteListNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    // Reloading page 1 replaces the saved time, so the following pages are
                    // re-anchored. A page-1 response without a time keeps the old value.
                    if (pageNum == 1 && !TextUtils.isEmpty(result.time)) {
                        time = result.time
                    }
                    view.showNewsInvites(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "邀请消息列表失败")
            }
        )
    }


    // 消息邀请状态类型
    fun loadInviteStatus() {
        val newsInviteStatusNet = RetrofitUtils.getInstance().initRetrofit().getNewsInviteStatusNet()
        newsInviteStatusNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    view.showNewsInviteStatus(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "邀请消息状态类型失败")
            }
        )
    }

}
