/*
 * Fetches city data for a city-selection screen through three independent requests, and each
 * request feeds one display method of the same view. Every load first shows the view's loading
 * state. It then runs the call on the IO scheduler and handles the reply on the Android main
 * thread, where loading is hidden before any branching. A successful reply's result goes to the
 * view, a failed reply shows its server message as a toast, and a thrown error shows a fixed toast
 * text instead. The methods share only the view reference and can be called in any order.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.CityHistoryBean
import com.selvovik.wlw.bean.LatAndLngInfoBean
import com.selvovik.wlw.bean.SelectProvinceBean
import com.selvovik.wlw.mvp.view.CitySelectView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList

class CityPresenter(var mRootView: CitySelectView) {

    /**
     * Takes no parameters and sends no body, and the province list from a successful reply is
     * passed to showProvinces unchanged.
     */
    fun loadChoiceCity(){
        mRootView.showLoading()
        RetrofitUtils.getInstance().initRetrofit().getChoiceCityNet()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<ArrayList<SelectProvinceBean>>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                mRootView.showProvinces(response.result)
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "定位城市选择三级失败")
        })
    }

    fun loadCityByLatAndLng(latAndLng:String){
        mRootView.showLoading()
        var map = hashMapOf<String,RequestBody>()
        // The coordinates go as one multipart part under key latAndLng with no media type, exactly
        // as the caller formatted the string, so any formatting rules belong to the caller.
        map["latAndLng"] = RequestBody.create(null,latAndLng)
        RetrofitUtils.getInstance().initRetrofit().getCityByLatAndLngNet(map)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<LatAndLngInfoBean>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                mRootView.showLatLng(response.result)
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "经纬度获取城市信息失败")
        })
    }

    fun loadCityHistory(){
        mRootView.showLoading()
        RetrofitUtils.getInstance().initRetrofit().getCityHistoryNet()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Action1<BaseResponse<ArrayList<CityHistoryBean>>> { response ->
            mRootView.hideLoading()
            if (response != null && response.isSuccess){
                mRootView.showCityHistory(response.result)
            }else{
                ToastUtils.showToast(MyApplication.getInstance(), response.msg)
            }
        }, Action1<Throwable> { throwable ->
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "用户历史定位城市失败")
        })
    }
}
