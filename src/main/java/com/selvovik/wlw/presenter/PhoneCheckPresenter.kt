/*
 * Asks the server whether a phone number is registered, then opens the SMS login page carrying
 * that answer. The request runs on an IO thread and its result is handled on the main thread.
 * There the loading indicator is hidden before any navigation or toast.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.PhoneCheckBean
import com.selvovik.wlw.mvp.view.PlainView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/*
 * 手机号注册情况检查
 */
class PhoneCheckPresenter(mRootView: PlainView) {
    var rootView = mRootView

    /**
     * 检查手机号是否已注册，并跳转到短信登录页
     * @param phone 手机号
     */
    fun checkPhone(phone: String) {
        rootView.showLoading()

        val map = HashMap<String, RequestBody>()
        // The phone number is sent as a single text part, keyed "phone".
        map.put("phone", RequestBody.create(null, phone))

        RetrofitUtils.getInstance().initRetrofit().getPhoneCheckNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<PhoneCheckBean>> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess) {
                        val bean = response.result
                        // An isRegister of 1 opens the page with true, and 0 opens it with false.
                        // A null result or any other value, such as 2, opens nothing and toasts
                        // the server's message instead.
                        if (bean != null && bean.isRegister == 1) {
                            // The entered phone number is passed on unchanged, together with the
                            // registration flag, using the view's activity for navigation.
                            RouteUtils.toLoginSmsPage(rootView.getActivity(), phone, true)
                        } else if (bean != null && bean.isRegister == 0) {
                            RouteUtils.toLoginSmsPage(rootView.getActivity(), phone, false)
                        } else {
                            ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                        }
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "查询手机号失败")
                })
    }
}
