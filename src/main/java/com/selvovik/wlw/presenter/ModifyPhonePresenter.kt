/*
 * Changes the user's phone number by sending the new number and its auth code together. The reply
 * is handled on the main thread, where the loading indicator is hidden first. On success the
 * cached user info takes the new phone and the view is notified through onPhoneModified. On
 * failure a toast shows the server message or a fixed text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.EmptyDataView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ModifyPhonePresenter(var rootView: EmptyDataView){
    /**
     * Both phone and authCode go in the same request, so the server checks the code against the
     * number sent with it.
     */
    fun modifyPhone(phone:String, authCode:String){
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        val key_phone = RequestBody.create(null, phone)
        map.put("phone", key_phone)
        val key_authCode = RequestBody.create(null, authCode)
        map.put("authCode", key_authCode)
        RetrofitUtils.getInstance().initRetrofit().getModifyPhoneNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        //加入数据缓存
                        val user = DataCacheUtils.getUserInfo()
                        // The cache takes the number this call sent, not a value from the
                        // response, which carries no payload.
                        user.phone=phone
                        DataCacheUtils.setUserInfo(user)
                        // Success is reported through onPhoneModified, and the screen is not closed
                        // here, unlike the nickname and company flows.
                        rootView.onPhoneModified()
                    } else {
                        // A rejected request, such as one with a wrong code, leaves the cached
                        // phone unchanged.
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    // Network or parsing errors also leave the cache unchanged.
                    ToastUtils.showToast(MyApplication.getInstance(), "用户修改手机号码失败")
                })
    }
}
