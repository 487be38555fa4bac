/*
 * Fetches chart data for the exponential-curve screen through Retrofit and hands it to an
 * ExponentialCurveView. Both methods follow the same steps. They show loading and pack their
 * arguments into a map of RequestBody values. They run the request on the IO scheduler, then back
 * on the main thread they hide loading and either pass the result to the view or toast the server
 * message or a fixed failure text. The title and content loads are independent, and this class
 * keeps no state between them and imposes no order on them.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.ExponentialCurveContentBean
import com.selvovik.wlw.bean.ExponentialCurveTitleBean
import com.selvovik.wlw.mvp.view.ExponentialCurveView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.HashMap

/**
 *   Des:指数曲线
 */

class CurvePresenter constructor(var view: ExponentialCurveView) {

    /**
     * 根据设备编号加载指数曲线列表
     * @param deviceId
     * @param timeParam 时间参数
     */
    fun loadCurveContent(deviceId: String, tableName: String, fieldName: String, timeParam: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // RequestBody.create with a null media type sends each value as a plain body with no
        // Content-Type; all four keys are always sent, even when a string is empty.
        map["deviceId"] = RequestBody.create(null, deviceId)
        map["tableName"] = RequestBody.create(null, tableName)
        map["fieldName"] = RequestBody.create(null, fieldName)
        map["timeParam"] = RequestBody.create(null, timeParam)
        // If the service call returns null, the safe calls skip subscribing. subscribeOn runs the
        // request on the IO pool, and observeOn delivers both callbacks on the main thread, where
        // the view may be touched.
        RetrofitUtils.getInstance().initRetrofit().getExponentialCurveContentNet(map)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseResponse<ExponentialCurveContentBean?>?> {
                    override fun call(response: BaseResponse<ExponentialCurveContentBean?>?) {
                        view.hideLoading()
                        // A null response and one whose isSuccess is false both take the toast
                        // branch; for a null response the message passed to the toast is null.
                        if (response != null && response.isSuccess) {
                            view.showCurveContent(response.result)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response?.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // Transport and parsing errors land here; loading is hidden before the
                        // fixed failure text is toasted.
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "设备图表数据失败")
                    }
                })
    }


    /**
     * 根据表名加载指数曲线参数
     * @param tableName
     */
    fun loadCurveTitle(tableName: String) {
        view.showLoading()
        val map = HashMap<String, RequestBody>()
        // Only the table name is sent, and the result, which may be null, goes to showCurveTitle
        // unchanged.
        map["tableName"] = RequestBody.create(null, tableName)
        RetrofitUtils.getInstance().initRetrofit().getExponentialCurveTitleNet(map)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Action1<BaseResponse<ExponentialCurveTitleBean?>?> {
                    override fun call(response: BaseResponse<ExponentialCurveTitleBean?>?) {
                        view.hideLoading()
                        if (response != null && response.isSuccess) {
                            view.showCurveTitle(response.result)
                        } else {
                            ToastUtils.showToast(MyApplication.instance, response?.msg)
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        view.hideLoading()
                        ToastUtils.showToast(MyApplication.instance, "设备图表参数失败")
                    }
                })
    }
}
