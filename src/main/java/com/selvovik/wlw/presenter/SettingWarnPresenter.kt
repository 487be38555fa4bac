/*
 * Manages alarm notification settings per bound device through a WarnSettingView. loadWarnList
 * fetches every device's setting in a single page. saveMainSwitch calls a one-shot endpoint that
 * sets all devices at once and sends no body. saveSingleSwitch targets one project by projectNum.
 * All three show loading before the request, use the IO scheduler for the call and the main thread
 * for the result, and hide loading first in each callback. Failures end in a toast only; the view
 * has no failure callback here.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.SettingWarnBean
import com.selvovik.wlw.bean.SettingWarnMainSwitchBean
import com.selvovik.wlw.bean.SettingWarnSingleSwitchBean
import com.selvovik.wlw.mvp.view.WarnSettingView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class SettingWarnPresenter constructor(mRootView:WarnSettingView){
    var view:WarnSettingView = mRootView
    fun loadWarnList(){
        view.showLoading()
        val body:MutableMap<String, RequestBody> = HashMap()
        body["pageNum"] = RequestBody.create(null, "1")
        // The page size is Int.MAX_VALUE (2147483647), so page 1 is meant to hold the entire list.
        body["pageSize"] = RequestBody.create(null, Int.MAX_VALUE.toString())
        RetrofitUtils.getInstance().initRetrofit().getSettingWarnListNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<SettingWarnBean>>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        view.showWarnSettings(response.result)
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户所有绑定设备报警消息设置列表失败")
                })
    }
    fun saveMainSwitch(){
        view.showLoading()
        RetrofitUtils.getInstance().initRetrofit().setSettingWarnMainSwitchNet()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<SettingWarnMainSwitchBean>>{ response->
                    view.hideLoading()
                    // Unlike saveSingleSwitch, a successful main switch shows no success toast. It
                    // passes result straight to the view without checking it for null.
                    if(response != null && response.isSuccess){
                        view.showWarnMainSwitch(response.result)
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户一键设置所有设备报警消息通知失败")
                })
    }
    /**
     * position is never sent to the server. It is kept in the closure and handed back with the
     * result so the view can update that row. For example, position 3 leads to
     * showWarnSingleSwitch(3, result).
     */
    fun saveSingleSwitch(position:Int, projectNum:String){
        view.showLoading()
        val body:MutableMap<String, RequestBody> = HashMap()
        // projectNum is the only field sent, and it is sent even when empty.
        body["projectNum"] = RequestBody.create(null, projectNum)
        RetrofitUtils.getInstance().initRetrofit().setSettingWarnSingleSwitchNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<SettingWarnSingleSwitchBean>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        ToastUtils.showToast(MyApplication.getInstance(), "设置成功")
                        view.showWarnSingleSwitch(position, response.result)
                    }else{
                        // On a rejected response the row at position gets no callback, so the view
                        // keeps whatever state it showed before.
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "用户一键设置所有设备报警消息通知失败")
                })
    }
}
