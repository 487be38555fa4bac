/*
 * Asks the server to send a verification code to a phone on an IO thread, and handles the reply on
 * the main thread.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.PhoneLoginView
import okhttp3.RequestBody
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class SmsCodePresenter(var mRootView: PhoneLoginView) {

    //发送验证码
    fun sendSmsCode(phone: String) {
        mRootView.showLoading()

        val map: MutableMap<String, RequestBody> = HashMap()
        map["phone"] = RequestBody.create(null, phone)
        RetrofitUtils.getInstance().initRetrofit().getSmsCodeNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                if (null == it || !it.isSuccess) {
                    ToastUtils.showToast(MyApplication.getInstance(), it!!.msg)
                } else {
                    // onSmsCodeSent runs for every successful reply, whether or not a code came
                    // back; only the toast differs.
                    mRootView.onSmsCodeSent(phone)
                    // A non-empty result code gives a fixed success toast, while a missing or
                    // empty code makes the server message the toast instead.
                    if (it.result != null && !TextUtils.isEmpty(it.result!!.code)) {
                        ToastUtils.showToast(MyApplication.getInstance(), "验证码发送成功")
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), it.msg)
                    }
                }
            }, Action1 {
                mRootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "获取验证码失败")
            })
    }
}
