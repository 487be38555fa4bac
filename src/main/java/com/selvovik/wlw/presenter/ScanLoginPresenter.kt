/*
 * Sends a scan-login confirmation or refusal, keyed by a random value, to the server for a
 * BaseLoadView. The isConfirm flag decides what the user sees. With 1, loading is shown and the
 * outcome is reported through the view or a toast. With any other value, the request still goes
 * out but every result is ignored. The call runs on IO and reports on the main thread.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.BaseLoadView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ScanLoginPresenter(mRootView: BaseLoadView) {
    var rootView: BaseLoadView = mRootView

    fun confirmScanLogin(random: String, isConfirm: Int) {
        // 仅在确认登录时显示加载状态和结果
        if (isConfirm == 1){
            rootView.showLoading()
        }
        val map: MutableMap<String, RequestBody> = HashMap()
        val dataRandom = RequestBody.create(null, random)
        map["random"] = dataRandom
        // isConfirm is sent as text, so 0 becomes the string 0.
        val dataIsConfirm = RequestBody.create(null, "$isConfirm")
        map["isConfirm"] = dataIsConfirm
        RetrofitUtils.getInstance().initRetrofit().setLoginScanOkNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseNoResponse> { t ->
            if (isConfirm == 1){
                // Hiding here pairs with the showLoading done only when isConfirm is 1.
                rootView.hideLoading()
                if (t != null && t.isSuccess()) { // 网络请求成功
                    rootView.onScanLoginConfirmed()
                } else { // 网络请求失败
                    ToastUtils.showToast(MyApplication.getInstance(), t.msg)
                }
            }
        }, Action1 { t ->
            if (isConfirm == 1){
                // Errors are surfaced only for a confirmation, mirroring the success branch.
                rootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "App扫码登录处理失败")
            }
        })
    }
}
