/*
 * Logs a user in with phone and SMS auth code and hands the returned token to a TokenView. Besides
 * the credentials, the request carries a fixed systems value, a device code taken from the view's
 * activity and a model-info string, both built through HxUtils. The request runs on the IO
 * scheduler, and success and failure both come back on the main thread after loading is hidden.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.TokenBean
import com.selvovik.wlw.mvp.view.TokenView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LoginPresenter(mRootView: TokenView) {
    var rootView: TokenView = mRootView

    fun login(phone: String, authCode: String) {
        rootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()
        val dataPhone =  RequestBody.create(null, phone)
        map["phone"] = dataPhone
        val dataAuthCode: RequestBody = RequestBody.create(null, authCode)
        map["authCode"] = dataAuthCode
        // The systems field is always sent as the constant 1.
        val dataSystem: RequestBody = RequestBody.create(null, "1")
        map["systems"] = dataSystem
        // The view's activity is read at call time and passed straight to HxUtils.getDeviceCode.
        val dataDevice: RequestBody = RequestBody.create(null, HxUtils.getDeviceCode(rootView.getActivity()))
        map["device"] = dataDevice
        val dataPhoneData: RequestBody = RequestBody.create(null, HxUtils.getModelInfo(true))
        map["phoneData"] = dataPhoneData

        RetrofitUtils.getInstance().initRetrofit().putLoginNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<TokenBean>> { t ->
            rootView.hideLoading()
            if (t != null && t.isSuccess()) { // 网络请求成功
                // Only a successful response hands its token to the view for saving.
                rootView.saveToken(t.result)
            } else { // 网络请求失败
                // A failed response sends the server message both to a toast and to the view's own
                // message display.
                ToastUtils.showToast(MyApplication.getInstance(), t.msg)
                rootView.showMessage(t.msg)
            }
        }, Action1 { t ->
            rootView.hideLoading()
            // Errors from the Observable show only a fixed toast, and the view gets no showMessage
            // call.
            ToastUtils.showToast(MyApplication.getInstance(), "用户登录失败")
        })
    }
}
