/*
 * Loads the weather for an area code and the home device list for a type, and passes each result
 * to a HomeView. Both requests build their field map, call the shared Retrofit service, work on
 * the IO scheduler and deliver on the Android main thread. Each call is bracketed by showLoading
 * before the request and hideLoading as the first step of both callbacks. After that, a successful
 * response goes to the matching view method. A rejected response toasts the server's message, and
 * a thrown error toasts a fixed text.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.HomeBean
import com.selvovik.wlw.bean.WeatherBean
import com.selvovik.wlw.mvp.view.HomeView
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class HomePresenter constructor(mRootView:HomeView){
    var view:HomeView = mRootView

    var cityCode:String = ""

    fun loadWeather(adcode:String){
        view.showLoading()
        val body:MutableMap<String, RequestBody> = HashMap()
        // adcode is passed through unchanged; no check is made here for an empty value.
        body["adcode"] = RequestBody.create(null, adcode)
        // systems is sent as the fixed value "1" on every weather request.
        body["systems"] = RequestBody.create(null, "1")
        RetrofitUtils.getInstance().initRetrofit().getCityWeatherNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<WeatherBean>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        view.showWeather(response.result)
                    }else{
                        ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "查看天气失败")
                })
    }

    /**
     * Only page 1 is asked for, with Int.MAX_VALUE (2147483647) as the page size. One request
     * therefore covers the whole list, and there is no follow-up paging.
     */
    fun loadHomeList(type:Int){
        view.showLoading()
        val body:MutableMap<String, RequestBody> = HashMap()
        // The Int type is sent as its decimal text, so a type of 2 becomes "2".
        body["type"] = RequestBody.create(null, type.toString())
        body["pageNum"] = RequestBody.create(null, "1")
        body["pageSize"] = RequestBody.create(null, Int.MAX_VALUE.toString())
        RetrofitUtils.getInstance().initRetrofit().getHomeListNet(body)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Action1<BaseResponse<ArrayList<HomeBean>>>{ response->
                    view.hideLoading()
                    if(response != null && response.isSuccess){
                        view.showHomeList(response.result)
                    }else{
                        // The safe call here keeps a null response from throwing while its message
                        // is read.
                        ToastUtils.showToast(MyApplication.getInstance(), response?.msg)
                    }
                }, Action1<Throwable>{
                    view.hideLoading()
                    ToastUtils.showToast(MyApplication.getInstance(), "获取设备列表失败")
                })
    }
}
