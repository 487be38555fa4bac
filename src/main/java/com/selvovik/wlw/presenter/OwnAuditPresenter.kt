/*
 * Reads and saves a project's own audit settings through two independent network requests.
 * fetchOwnAudit sends the project number and passes the returned settings to the view.
 * submitOwnAudit sends the project number, the check type and, when present, a check code, then
 * tells the view once the server accepts it. Each request shows the loading indicator, runs on an
 * IO thread, delivers on the main thread and hides the indicator in both callbacks.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.OwnAuditBean
import com.selvovik.wlw.mvp.view.OwnAuditView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Describe:设置用户自有审核机制Presenter
 */

class OwnAuditPresenter(mRootView: OwnAuditView) {
    var rootView = mRootView

    /**
     * 获取用户自有审核机制信息
     * @param projectNum 项目号
     */
    fun fetchOwnAudit(projectNum: String) {
        rootView.showLoading()

        val map = HashMap<String, RequestBody>()
        // The project number goes out as a text part with no media type.
        map.put("projectNum", RequestBody.create(null, projectNum))
        RetrofitUtils.getInstance().initRetrofit().getOwnAuditInfoNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<OwnAuditBean>> { response ->
                    rootView.hideLoading()
                    // Only a successful reply reaches the view; any other reply toasts the
                    // server's message.
                    if (null != response && response.isSuccess) {
                        rootView.showOwnAudit(response.result)
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)
                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "获取设备审核机制失败")
                })
    }

    /**
     * 保存用户自有审核机制信息
     * @param projectNum 项目号
     * @param checkType 审核方式
     * @param checkCode 审核密码
     */
    fun submitOwnAudit(projectNum: String, checkType: Int, checkCode: String?) {
        rootView.showLoading()

        val map = HashMap<String, RequestBody>()
        map.put("projectNum", RequestBody.create(null, projectNum))
        // The check type is sent as its decimal string; for example, 2 becomes "2".
        map.put("checkType", RequestBody.create(null, checkType.toString()))
        // A null or empty code is left out of the request entirely, so only the two other fields
        // are sent. The !! holds because isEmpty returns true for null.
        if (!TextUtils.isEmpty(checkCode)) {
            map.put("checkCode", RequestBody.create(null, checkCode!!))
        }

        RetrofitUtils.getInstance().initRetrofit().setOwnAuditNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseNoResponse> { response ->
                    rootView.hideLoading()
                    if (null != response && response.isSuccess) {
                        // The view is notified with no data. On failure it is not notified, and
                        // the server's message is toasted instead.
                        rootView.onAuditSubmitted()
                    } else {
                        ToastUtils.showToast(MyApplication.getInstance(), response.msg)

                    }
                }, Action1<Throwable> { e ->
                    rootView.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "设置审核机制失败")
                })
    }
}
