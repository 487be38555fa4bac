/*
 * Fetches one feedback entry by id and hands it to the view. The id goes out as a multipart part
 * map, the request runs on the IO scheduler and its result is observed on the main thread. There
 * the loading indicator is hidden before either the detail or a toast is shown.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.FeedbackDetailView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *    功能描述:反馈详情页面
 */
class FeedbackDetailsPresenter(mRootView: FeedbackDetailView) {

    var view: FeedbackDetailView = mRootView

    // 加载反馈详情
    fun loadFeedbackDetails(id: String) {
        view.showLoading()
        // Each field is wrapped as a RequestBody with a null media type, so the part carries the
        // raw string with no content type.
        val map = HashMap<String, RequestBody>()
        val idBody = RequestBody.create(null, id)
        map["id"] = idBody
        val feedbackDetailsInfoNet =
            RetrofitUtils.getInstance().initRetrofit().getFeedbackDetailsInfoNet(map)
        feedbackDetailsInfoNet?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { result ->
                view.hideLoading()
                if (result != null && result.isSuccess) {
                    view.showFeedbackDetail(result.result)
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), result.msg)
                }
            },
            {
                view.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "获取验证码失败")
            }
        )
    }


}
