/*
 * Sends the phone number, verification code and new password as three text form parts to the
 * password-modify endpoint, then reports the outcome to RetryView. Loading is shown before the
 * request and hidden first in both callbacks. A server reply with isSuccess false toasts the
 * server's message, while a network or parsing error toasts fixed text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.RetryView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PasswordPresenter(mRootView: RetryView) {

    var view: RetryView = mRootView

    fun modifyPassword(phone: String, authCode: String, password: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // Values are sent exactly as given, with no trimming or empty check, so an empty argument
        // goes out as an empty part.
        val phoneBody = RequestBody.create(null, phone)
        map["phone"] = phoneBody
        val authCodeBody = RequestBody.create(null, authCode)
        map["authCode"] = authCodeBody
        val passwordBody = RequestBody.create(null, password)
        map["password"] = passwordBody

        RetrofitUtils.getInstance().initRetrofit().putPswdModifyNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response: BaseNoResponse? ->
                    view.hideLoading()
                    if (response != null && response.isSuccess) {
                        // onPasswordModified runs only when isSuccess is true, and before the success toast.
                        view.onPasswordModified()
                        ToastUtils.showToast(MyApplication.getInstance(), "修改密码成功")
                    } else {
                        // Here the server answered but refused the change, so its own msg is
                        // shown.
                        ToastUtils.showToast(MyApplication.getInstance(), response!!.msg)
                    }
                }, {
                    // Only errors in the request stream reach this branch; onPasswordModified is
                    // not called.
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "修改密码失败")
                })
    }

}
