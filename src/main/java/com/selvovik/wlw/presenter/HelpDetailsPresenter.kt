/*
 * Loads one help-centre question's details and records whether the user's problem was resolved,
 * each with a single network request. Both methods show the view's loading indicator and send
 * their fields as text parts with no media type. Each subscribes on an IO thread, observes on the
 * main thread and hides the indicator in both the success and error callbacks. Server-side
 * failures toast the server's message, while transport errors toast a fixed message.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.HelpDetailsBean
import com.selvovik.wlw.mvp.view.HelpDetailView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Describe:帮助中心问题详情Presenter
 */
class HelpDetailsPresenter(mRootView: HelpDetailView) {
    var rootView = mRootView

    lateinit var time: String

    /**
     * 加载帮助中心问题详情
     * @param questionId 问题id
     */
    fun loadHelpDetails(questionId: String) {
        rootView.showLoading()

        val map = HashMap<String, RequestBody>()
        // One map entry per form field; here only the question id is sent.
        map.put("questionId", RequestBody.create(null, questionId))
        RetrofitUtils.getInstance().initRetrofit().getHelpDetailsNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<HelpDetailsBean>> { response ->
                    rootView.hideLoading()
                    // A null response, or one not marked successful, falls to the toast branch, so
                    // the view only ever receives details from a successful reply.
                    if (null != response && response.isSuccess) {
                        rootView.showHelpDetail(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "帮助中心问题详情失败")
                })
    }

    /**
     * 设置问题是否解决
     * @param questionId 问题id
     * @param isResolve 问题是否解决
     */
    fun setHelpResolved(questionId: String, isResolve: Int) {
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        map.put("questionId", RequestBody.create(null, questionId))
        // The integer flag is sent as its decimal string; for example, 1 becomes "1".
        map.put("isResolve", RequestBody.create(null, isResolve.toString()))
        RetrofitUtils.getInstance().initRetrofit().setHelpIsResolveNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (null != response && response.isSuccess) {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                        // The view gets back the same isResolve value that was sent, not a value
                        // read from the reply, and only after the server reports success together
                        // with its message toast.
                        rootView.showResolveState(isResolve)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "问题是否解决失败")
                })

    }
}
