/*
 * Checks a phone's verification code for a given type with the server on an IO thread, and reports
 * the outcome on the main thread.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.ScanResultView
import okhttp3.RequestBody
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class SmsCodeCheckPresenter(var mRootView: ScanResultView) {

    //校验验证码
    fun checkSmsCode(phone: String, authCode: String, type: Int) {
        mRootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()
        map["phone"] = RequestBody.create(null, phone)
        map["authCode"] = RequestBody.create(null, authCode)
        map["type"] = RequestBody.create(null, type.toString())

        RetrofitUtils.getInstance().initRetrofit().getSmsCodeCheckNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                if (null == it || !it.isSuccess) {
                    // On failure the server message goes both to the view's showMessage and to a
                    // toast.
                    mRootView.showMessage(it!!.msg!!)
                    ToastUtils.showToast(MyApplication.getInstance(), it!!.msg)
                } else {
                    // The phone and code that passed the check are handed back to the view
                    // unchanged.
                    mRootView.onSmsCodeChecked(phone, authCode)
                    ToastUtils.showToast(MyApplication.getInstance(), "验证码校验正确")
                }
            }, Action1 {
                // Network or parsing errors give only a fixed toast, and the view hears nothing
                // besides hideLoading.
                mRootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "验证码校验失败")
            })
    }
}
