/*
 * Looks up a device by project number and passes the server's result to a query-result view. The
 * request runs on the IO scheduler and its reply is handled on the main thread, where loading is
 * hidden first on every path. Failures become a toast showing either the server message or a fixed
 * text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.mvp.view.QueryResultView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DeviceAddQueryPresenter(var mRootView: QueryResultView) {

    fun queryDevice(projectNum:String){
        mRootView.showLoading()
        var map = hashMapOf<String,RequestBody>()
        // The map carries a single part with no media type, holding the project number exactly as
        // given.
        map["projectNum"] = RequestBody.create(null, projectNum)
        RetrofitUtils.getInstance().initRetrofit().getDeviceAddQueryNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<AddQueryResultBean>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                mRootView.showQueryResult(response.result)
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "查询设备失败")
        })
    }
}
