/*
 * Runs a keyword city search against the server and hands the result list to a CitySearchView. The
 * keyword is wrapped as a RequestBody with no media type under the key keyword. The call runs on
 * the IO scheduler, and both callbacks run on the Android main thread, where loading is hidden
 * first.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.CitySearchBean
import com.selvovik.wlw.mvp.view.CitySearchView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class CitySearchPresenter(mRootView: CitySearchView) {
    var rootView: CitySearchView = mRootView

    fun searchCity(keyword: String) {
        rootView.showLoading()
        val map: MutableMap<String, RequestBody> = HashMap()
        val dataKeyword = RequestBody.create(null, keyword)
        map["keyword"] = dataKeyword
        // The safe calls skip the whole chain if the service returns null. Otherwise both
        // callbacks hide the loading state shown at the start before doing anything else.
        RetrofitUtils.getInstance().initRetrofit().getCityByKeywordNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<ArrayList<CitySearchBean>>> { t ->
            rootView.hideLoading()
            // A non-null, successful response passes its result list to the view. Any other
            // response only toasts the server message.
            if (t != null && t.isSuccess()) { // 网络请求成功
                rootView.showCitySearchResult(t.getResult())
            } else { // 网络请求失败
                ToastUtils.showToast(MyApplication.getInstance(), t.msg)
            }
        }, Action1 { t ->
            rootView.hideLoading()
            // Errors from the Observable land here, and the view gets no result, only a fixed
            // toast.
            ToastUtils.showToast(MyApplication.getInstance(), "城市信息关键字搜索失败")
        })
    }
}
