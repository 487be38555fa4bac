/*
 * Sends a phone-and-password login through the shared Retrofit client on an IO thread and handles
 * the reply on the main thread. It always hides the loading state first, then either reports the
 * server message or stores the returned token and tells the view it succeeded.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.LoginView
import okhttp3.RequestBody
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class LoginPresenter2(var mRootView: LoginView) {

    fun login(phone: String, password: String) {
        mRootView.showLoading()

        val map: MutableMap<String, RequestBody> = HashMap()

        map["phone"] = RequestBody.create(null, phone)
        map["password"] = RequestBody.create(null, password)
        map["systems"] = RequestBody.create(null, "1")
        map["device"] = RequestBody.create(null, HxUtils.getDeviceCode(mRootView.getBaseActivity()))
        map["phoneData"] = RequestBody.create(null, HxUtils.getModelInfo(true))

        RetrofitUtils.getInstance().initRetrofit().putLoginNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                if (null == it || !it.isSuccess) {
                    ToastUtils.showToast(MyApplication.getInstance(), it?.msg)
                    mRootView.showLoginError(it?.msg)
                } else {
                    // The token is stored before onSuccess, so it is already in UserInfoManager
                    // when the view reacts.
                    val token = it.result!!.iotToken
                    UserInfoManager.getInstance().setToken(token)
                    mRootView.onSuccess()
                }
            }, Action1 {
                mRootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "用户登录失败")
            })
    }

}
