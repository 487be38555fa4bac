/*
 * Logs in with an access token instead of a password, sending it with the fixed system marker,
 * device code and model info through the shared Retrofit client. The reply is handled on the main
 * thread, where loading is hidden and then either the server message is toasted or the returned
 * token is stored and the view closed.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.HxUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.UserInfoManager
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.BaseView
import okhttp3.RequestBody
import rx.functions.Action1
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

class OneKeyLoginPresenter(var mRootView: BaseView) {

    fun oneKeyLogin(accessToken: String) {
        mRootView.showLoading()

        val map: MutableMap<String, RequestBody> = HashMap()

        map["accessToken"] = RequestBody.create(null, accessToken)
        map["systems"] = RequestBody.create(null, "1")
        map["device"] = RequestBody.create(null, HxUtils.getDeviceCode(mRootView.getBaseActivity()))
        map["phoneData"] = RequestBody.create(null, HxUtils.getModelInfo(true))

        RetrofitUtils.getInstance().initRetrofit().putLoginOneKeyNet(map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action1 {
                mRootView.hideLoading()
                if (null == it || !it.isSuccess) {
                    ToastUtils.showToast(MyApplication.getInstance(), it!!.msg)
                } else {
                    // The token is stored before finishView, so it is set before the view is
                    // closed.
                    val token = it.result!!.iotToken
                    UserInfoManager.getInstance().setToken(token)
                    mRootView.finishView()
                }
            }, Action1 {
                mRootView.hideLoading()
                ToastUtils.showToast(MyApplication.getInstance(), "用户登录失败")
            })
    }
}
