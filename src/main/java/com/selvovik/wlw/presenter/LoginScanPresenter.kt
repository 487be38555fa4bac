/*
 * Sends a scanned login code to the server and reports the outcome to a TipView. loginScan shows
 * loading and posts the code on the io scheduler. On the main thread it hides loading, then either
 * calls onLoginScanFound with the same code or resumes scanning and shows a toast.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.TipView
import okhttp3.RequestBody
import rx.functions.Action1

class LoginScanPresenter(mRootView: TipView) {

    var view: TipView = mRootView

    //登陆扫码请求接口
    fun loginScan(random: String) {
        view.showLoading()
        val params = HashMap<String, RequestBody>()
        params.put("random", RequestBody.create(null, random))

        val loginScanInfoNet = RetrofitUtils.getInstance().initRetrofit().getLoginScanInfoNet(params)
        val observable = loginScanInfoNet?.subscribeOn(rx.schedulers.Schedulers.io())
                ?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

        observable?.subscribe(Action1 { response: BaseNoResponse? ->
            view.hideLoading()
            // A null response and an unsuccessful one both restart scanning, so the user can scan
            // again.
            if (response != null && response.isSuccess ) {
                view.onLoginScanFound(random)
            }else{
                view.resumeScan()
                ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
            }
        }, Action1 { throwable: Throwable? ->
            view.resumeScan()
            view.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "扫码登录处理失败")
        })


    }


}
