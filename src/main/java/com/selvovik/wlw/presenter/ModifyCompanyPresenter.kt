/*
 * Saves the user's company name, or clears it when the name is empty, by choosing between two
 * service calls that share one subscriber. On success it updates the cached user info, posts a
 * "modify_userinfo_success" event, shows a toast and closes the activity. On failure the screen
 * stays open with a toast.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.ContextView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ModifyCompanyPresenter(var rootView: ContextView) {
    //修改企业名称
    fun modifyCompanyName(entName: String) {
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        // Holds whichever request the branch below picks, so both paths share the same scheduling
        // and handling.
        var observable: Observable<BaseNoResponse>? = null
        // An empty name calls the clear endpoint with no parameters, and a non-empty name posts it
        // as entName.
        if (!TextUtils.isEmpty(entName)) {
            val key_entName = RequestBody.create(null, entName)
            map.put("entName", key_entName)
            observable = RetrofitUtils.getInstance().initRetrofit().setModifyCompanyNet(map)
        } else {
            observable = RetrofitUtils.getInstance().initRetrofit().setClearCompanyNet()
        }

        observable
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        //加入数据缓存
                        val user = DataCacheUtils.getUserInfo()
                        // Stores entName even when it is empty, so after a clear the cache holds
                        // an empty name.
                        user.entName=entName
                        DataCacheUtils.setUserInfo(user)
                        //发送用户信息修改成功通知
                        EventBus.getDefault().post(true, "modify_userinfo_success")
                        ToastUtils.showToast(MyApplication.getInstance(), "修改成功")
                        // Runs only after the cache write and the event, and closes the screen
                        // only on success.
                        rootView.getActivity().finish()
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    // Network or parsing failures leave the cache unchanged and the screen open.
                    ToastUtils.showToast(MyApplication.getInstance(), "用户修改企业名称失败")
                })
    }
}
