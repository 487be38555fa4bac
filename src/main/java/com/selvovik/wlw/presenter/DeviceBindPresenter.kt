/*
 * Submits a device-binding audit decision. On success it notifies both the app-wide event bus and
 * the PositionView. The id and numeric status are sent as plain RequestBody parts. The network
 * call runs on IO, and its results are handled on the main thread after loading is hidden.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.PositionView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DeviceBindPresenter(mRootView: PositionView) {
    var rootView: PositionView = mRootView

    fun bindAudit(newsId: String, status: Int) {
        rootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()
        val dataId = RequestBody.create(null, newsId)
        map["id"] = dataId
        // The Int status is sent as text, so status 2 goes out as the string 2.
        val dataStatus: RequestBody = RequestBody.create(null, "$status")
        map["status"] = dataStatus
        RetrofitUtils.getInstance().initRetrofit().setBindAduitNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseNoResponse> { t ->
            rootView.hideLoading()
            if (t != null && t.isSuccess()) { // 网络请求成功
                // The status is posted under the tag bind_aduit_success before this view's own
                // callback runs. Subscribers elsewhere only receive it if their tag matches that
                // spelling exactly.
                EventBus.getDefault().post(status, "bind_aduit_success")
                // The view gets the same status that was sent, not a value from the response.
                rootView.onBindAudited(status)
            } else { // 网络请求失败
                ToastUtils.showToast(MyApplication.getInstance(), t.msg)
            }
        }, Action1 { t ->
            rootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "设备绑定审核失败")
        })
    }
}
