/*
 * Submits a device-binding request for a project number and reacts to the server's verdict on the
 * main thread. Optional fields are added to the multipart map only when they have a value. The
 * reply is split three ways: success, the code 211 limit case, and any other failure. A success
 * can also broadcast an event on the default EventBus to subscribers of its tag.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.DeviceInviteLimitBean
import com.selvovik.wlw.mvp.view.EmptyView
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class DeviceAddPresenter(var mRootView: EmptyView) {

    /**
     * Only projectNum is always sent. For example, addDevice with empty content, checkType 0 and a
     * null checkCode sends just projectNum, while checkType 2 adds a checkType part holding the
     * text 2.
     */
    fun addDevice(projectNum:String,content:String,checkType:Int,checkCode:String?){
        mRootView.showLoading()
        var map = hashMapOf<String,RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        if (!TextUtils.isEmpty(content)){
            map["content"] = RequestBody.create(null,content)
        }
        if (checkType > 0){
            map["checkType"] = RequestBody.create(null,checkType.toString())
        }
        if (!TextUtils.isEmpty(checkCode)){
            map["checkCode"] = RequestBody.create(null,checkCode)
        }
        RetrofitUtils.getInstance().initRetrofit().setDeviceAddNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<DeviceInviteLimitBean>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                Logger.e("OkHttp==绑定成功==发送通知===刷新设备列表")
                // The tagged event is posted only when a check type was sent, which mirrors the
                // condition used when building the request.
                if (checkType > 0){
                    EventBus.getDefault().post(true,"own_set_success")
                }
                // onDeviceAdded runs on every success, whether or not the event was posted.
                mRootView.onDeviceAdded()
            }else if (response != null && response.code == 211){//添加次数超过上限
                val result = response.result
                if (result != null && !TextUtils.isEmpty(result.messageId)){//如果有messageId,则显示添加上限弹窗
                    // The dialog opens against the view's activity and receives the message id
                    // together with the server's message text.
                    DialogUtils.showDeviceAddLimitDialog(mRootView.getActivity(),result.messageId,response.msg,1)
                }else{
                    ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                }
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "添加设备失败")
        })
    }

}
