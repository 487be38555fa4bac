/*
 * Drives the message notification settings screen through a NewsSettingView. loadNewsInfo fetches
 * the current settings. saveBindingSwitch and saveSystemSwitch each call a toggle endpoint that
 * takes no arguments, so the switch state passed to the view comes from the response rather than
 * from the caller. Every call runs on the IO scheduler and reports on the Android main thread.
 * Loading is shown before each request and hidden first thing in each callback. Only the two save
 * calls have failure callbacks on the view; a failed load just toasts.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.SettingNewsBindSwitchBean
import com.selvovik.wlw.bean.SettingNewsInfoBean
import com.selvovik.wlw.bean.SettingNewsSystemSwitchBean
import com.selvovik.wlw.mvp.view.NewsSettingView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class SettingNewsPresenter constructor(mRootView:NewsSettingView){
    var view:NewsSettingView = mRootView
    /**
     * On success the whole SettingNewsInfoBean goes to showNewsSetting, with no null check on
     * result.
     */
    fun loadNewsInfo(){
        view.showLoading()
        RetrofitUtils.getInstance().initRetrofit().getSettingNewsInfoNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<SettingNewsInfoBean>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        view.showNewsSetting(response.result)
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户消息通知设置列表失败")
                })
    }
    /**
     * No request body is built: the call sends nothing about the desired state. The view learns
     * the new state only from bindingNotice in the response.
     */
    fun saveBindingSwitch(){
        view.showLoading()
        RetrofitUtils.getInstance().initRetrofit().setSettingNewsBindSwitchNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<SettingNewsBindSwitchBean>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        // A success with a null result hides loading and then does nothing more.
                        // There is no toast, no showBindSwitch and no onBindSwitchFailed, so the
                        // view is left as it was.
                        if(response.result != null){
                            ToastUtils.showToast(MyApplication.getInstance(), "设置成功")
                            // The non-null assertion follows the null check just above it, and
                            // result is read again here instead of being held in a local.
                            view.showBindSwitch(response.result!!.bindingNotice)
                        }
                    }else{
                        // A rejected request and a network error both end in onBindSwitchFailed. Only
                        // a success with a result reaches showBindSwitch.
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                        view.onBindSwitchFailed()
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    // The thrown-error path shows a fixed message instead of a server message,
                    // then reports the same failure callback as a rejected response.
                    ToastUtils.showToast(MyApplication.getInstance(), "用户设置绑定消息通知失败")
                    view.onBindSwitchFailed()
                })
    }
    /**
     * This follows the same pattern as saveBindingSwitch. Success with a result goes to
     * showSystemSwitch with systemNotice, and both failure paths end in onSystemSwitchFailed.
     */
    fun saveSystemSwitch(){
        view.showLoading()
        RetrofitUtils.getInstance().initRetrofit().setSettingNewsSystemSwitchNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<SettingNewsSystemSwitchBean>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        // As in saveBindingSwitch, a successful response with a null result ends
                        // silently after hideLoading.
                        if(response.result != null){
                            ToastUtils.showToast(MyApplication.getInstance(), "设置成功")
                            view.showSystemSwitch(response.result!!.systemNotice)
                        }
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                        view.onSystemSwitchFailed()
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户设置系统消息通知失败")
                    view.onSystemSwitchFailed()
                })
    }
}
