/*
 * Drives the feedback screen through three independent server calls: listing feedback types,
 * checking for unread replies, and submitting new feedback. Each call shows the view's loading
 * indicator, subscribes on the IO scheduler and observes on the main thread. It hides the
 * indicator in both the success and the error callback. A server-reported failure shows the
 * returned msg as a toast, while a transport error shows a fixed message for that call.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.FeedbackView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *    功能描述:反馈意见页面
 */
class FeedbackPresenter(mRootView: FeedbackView) {

    /**
     * The view receives every result and owns the loading indicator, and its Activity is used for
     * the app version lookup during submission.
     */
    var view: FeedbackView = mRootView
    lateinit var time: String

    // 加载反馈类型列表
    fun loadFeedbackTypes() {
        view.showLoading()
        // With a null observable the safe-call chain below does nothing, and neither callback
        // runs.
        val feedbackTypeListNet = RetrofitUtils.getInstance().initRetrofit().getFeedbackTypeListNet()
        feedbackTypeListNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    view.showFeedbackTypes(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "反馈类型选择失败")
            }
        )
    }


    // 查询是否有反馈未查看
    fun loadFeedbackUnread() {
        view.showLoading()
        val feedbackUnreadNet = RetrofitUtils.getInstance().initRetrofit().getFeedbackUnreadNet()
        feedbackUnreadNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    view.showUnreadCount(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "用户反馈信息失败")
            }
        )
    }

    // 提交意见反馈
    fun submitFeedback(
        type: String, content: String, imageArr: String,
        phone: String
    ) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        val typeBody = RequestBody.create(null, type)
        map["type"] = typeBody
        val contentBody = RequestBody.create(null, content)
        map["content"] = contentBody
        // imageArr and phone are sent only when non-empty, while type and content are always sent,
        // even when empty.
        if (!TextUtils.isEmpty(imageArr)) {
            val imageArrBody = RequestBody.create(null, imageArr)
            map["imageArr"] = imageArrBody
        }
        if (!TextUtils.isEmpty(phone)) {
            val phoneBody = RequestBody.create(null, phone)
            map["phone"] = phoneBody
        }
        //1是安卓
        val systemBody = RequestBody.create(null, "1")
        map["system"] = systemBody
        // Each submission also carries device context: the app version read through the view's
        // activity and the model info from HxUtils.getModelInfo(true).
        val appVersionBody = RequestBody.create(null, ToolUtils.getVersion(view.getActivity()))
        map["appVersion"] = appVersionBody
        val phoneDataBody = RequestBody.create(null, HxUtils.getModelInfo(true))
        map["phoneData"] = phoneDataBody
        // The map entries become the multipart parts of the request, with each key used as the
        // part name.
        val putFeedbackInfoNet = RetrofitUtils.getInstance().initRetrofit().putFeedbackInfoNet(map)
        putFeedbackInfoNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    // Success only notifies the view, and no form state is kept in this presenter.
                    view.onFeedbackSubmitted()
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "意见反馈提交失败")
            }
        )
    }

}
