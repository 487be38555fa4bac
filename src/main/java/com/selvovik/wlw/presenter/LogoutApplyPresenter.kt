/*
 * Sends an account-cancellation application with a verification code and free-text remarks, then
 * reports the outcome to a reload-capable view. The call runs on the IO scheduler and resolves on
 * the main thread, and loading is hidden on success, failure and error alike.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.ReloadView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LogoutApplyPresenter(var mRootView: ReloadView) {

    fun applyLogout(smsCode:String,remarks:String) {
        mRootView.showLoading()
        var map = hashMapOf<String,RequestBody>()
        // The SMS code is sent under the key authCode, not smsCode. Both parts are always sent,
        // even when their text is empty.
        map["authCode"] = RequestBody.create(null,smsCode)
        map["remarks"] = RequestBody.create(null,remarks)
        RetrofitUtils.getInstance().initRetrofit().setApplyLogoutNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseNoResponse> { response ->
            mRootView.hideLoading()
            // Success carries no data to show, so the view is only told it was accepted.
            if (response != null && response.isSuccess){
                mRootView.onLogoutApplied()
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "用户注销申请失败")
        })
    }
}
