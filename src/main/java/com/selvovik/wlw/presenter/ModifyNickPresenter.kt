/*
 * Sends a new nickname as a single userName part and handles the reply on the main thread. On
 * success it writes the name into the cached user info, posts the "modify_userinfo_success" event,
 * shows a toast and finishes the activity. On failure it only shows a toast.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.mvp.view.CallbackView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class ModifyNickPresenter(var rootView: CallbackView) {
    //修改用户昵称
    fun modifyNickname(userName: String) {
        rootView.showLoading()
        val map = HashMap<String, RequestBody>()
        // The name is sent exactly as given, with no empty check here, unlike the company flow.
        val key_userName = RequestBody.create(null, userName)
        map.put("userName", key_userName)
        RetrofitUtils.getInstance().initRetrofit().setModifyNickNet(map)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (response != null && response.isSuccess()) {
                        //加入数据缓存
                        val user = DataCacheUtils.getUserInfo()
                        // The cache changes only after the server reports success, so a failed
                        // request leaves the old nickname cached.
                        user.userName=userName
                        DataCacheUtils.setUserInfo(user)
                        //发送用户信息修改成功通知
                        EventBus.getDefault().post(true, "modify_userinfo_success")
                        ToastUtils.showToast(MyApplication.getInstance(), "修改成功")
                        // The activity comes from the view and is closed only on the success path.
                        rootView.getActivity().finish()
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e -> rootView.hideLoading()
                    // Transport or parsing errors show this fixed text, and nothing is cached.
                    ToastUtils.showToast(MyApplication.getInstance(), "用户修改个人昵称失败")
                })
    }
}
