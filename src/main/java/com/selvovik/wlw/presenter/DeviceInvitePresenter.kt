/*
 * Sends a device invitation to a phone number and reports the outcome through the
 * LoadCompleteView. The request runs on an IO thread and the reply is handled on the main thread.
 * Every path, success or error, first hides the loading indicator, and only a successful reply
 * calls onInviteSent.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.LoadCompleteView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeviceInvitePresenter(var mRootView: LoadCompleteView) {
    lateinit var time : String

    /**
     * 通过手机号码发送设备邀请
     */
    fun sendInvite(projectNum: String, phone: String) {
        // Both fields go out as RequestBody parts with a null media type, keyed by the names the
        // endpoint reads.
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        map["phone"] = RequestBody.create(null, phone)
        RetrofitUtils.getInstance().initRetrofit().getDeviceInvitePhoneNet(map)?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({
            mRootView.hideLoading()
            if (it?.isSuccess == true) {
                ToastUtils.showToast(MyApplication.getInstance(), it.msg)
                mRootView.onInviteSent()
            } else if (it?.code == 211) {
                var mDeviceLimitBean = it?.result
                if (mDeviceLimitBean?.messageId != null && !TextUtils.isEmpty(mDeviceLimitBean?.messageId)) {
                    DialogUtils.showDeviceAddLimitDialog(
                        mRootView.getActivity(), mDeviceLimitBean?.messageId,
                        it?.msg, 0
                    )
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), it.msg)
                }
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), it.msg)
            }
        }){
            // Network or parsing errors hide the indicator and show a fixed failure toast, and the
            // view is not told the invite was sent.
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "手机号码邀请失败")}
    }

}
