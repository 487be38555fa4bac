/*
 * Loads a message's details and answers an invitation in it. Each call sends an id-keyed map
 * through the shared Retrofit client on an IO thread and handles the reply on the main thread. A
 * failed reply closes the view's activity and toasts the server message, while a good one goes
 * back to the view.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.NewsDetailOptionView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class NewsDetailsPresenter(var mRootView: NewsDetailOptionView) {

    lateinit var time: String

    //消息详情
    fun loadNewsDetails(newsId: String) {
        mRootView.showLoading()

        val map: MutableMap<String, RequestBody> = HashMap()

        map["id"] = RequestBody.create(null, newsId)

        RetrofitUtils.getInstance().initRetrofit().getNewsBindDetailsNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                if (null == it || !it.isSuccess) {
                    mRootView.getActivity()!!.finish()
                    ToastUtils.showToast(MyApplication.getInstance(), it!!.msg)
                } else {
                    mRootView.showOptionDetail(it.result)
                }
            }, Action1 {
                mRootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "消息详情失败")
            })
    }

    //处理邀请
    fun handleNewsInvite(newsId: String, status: Int) {
        mRootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()

        map["id"] = RequestBody.create(null, newsId)
        // The status is sent as its decimal text, and the same value is passed back to
        // onInviteHandled on success.
        map["status"] = RequestBody.create(null, status.toString())

        RetrofitUtils.getInstance().initRetrofit().setNewsInviteHandleNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                // The invite_device_deal event is posted for every reply, success or not, before
                // the result is checked, so subscribers hear of it even when handling fails.
                EventBus.getDefault().post(true, "invite_device_deal")
                if (null == it || !it.isSuccess) {
                    mRootView.getActivity()!!.finish()
                    ToastUtils.showToast(MyApplication.getInstance(), it!!.msg)
                } else {
                    mRootView.onInviteHandled(status)
                }
            }, Action1 {
                mRootView.hideLoading()
            })
    }
}
