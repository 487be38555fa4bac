/*
 * Loads one news item's details by id and hands them to a NewsDetailView. The request runs on the
 * io scheduler and its callbacks on the Android main thread, where loading is hidden before the
 * result is shown or the server's message is toasted.
 */
package com.selvovik.wlw.presenter

import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.mvp.view.NewsDetailView
import okhttp3.RequestBody
import rx.functions.Action1

class NewsDetailsPresenter2(mRootView: NewsDetailView) {

    var view: NewsDetailView =  mRootView

    //消息绑定情况接口
     fun loadNewsDetails(newsId:String){
        // Loading is shown before the request and hidden in both the result and the error
        // callback.
        view.showLoading()
         val params = HashMap<String,RequestBody>()
         // The id is sent as a multipart field with no media type.
         params.put("id",RequestBody.create(null,newsId))

        val newsBindDetailsNet= RetrofitUtils.getInstance().initRetrofit().getNewsBindDetailsNet(params)
        val observable= newsBindDetailsNet?.subscribeOn(rx.schedulers.Schedulers.io())
                ?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

         observable?.subscribe(Action1 { response : BaseResponse<NewsDetailsBean>? ->
             view.hideLoading()
             if(response!=null && response.isSuccess){
                 view.showNewsDetail(response.result)
             }else{
               ToastUtils.showToast(MyApplication.getInstance(),response!!.msg)
             }
         }, Action1 { throwable: Throwable? ->
             view.hideLoading()
     })
    }
}
