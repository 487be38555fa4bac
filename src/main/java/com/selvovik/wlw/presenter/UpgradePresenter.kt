/*
 * Checks the server for a newer app version and downloads the package. checkVersion always answers
 * through onVersionLoaded, with null for any failure. downloadApk saves a timestamp-named .apk in
 * the cache directory, reports stages 1, 2 and 3 to onDownloadProgress, and starts installing that
 * file when it finishes.
 */
package com.selvovik.wlw.presenter

import com.orhanobut.logger.Logger
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.ToolUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.VersionBean
import com.selvovik.wlw.mvp.view.VersionListener
import okhttp3.RequestBody
import rx.functions.Action1

class UpgradePresenter(mRootView: VersionListener) {

    var view: VersionListener = mRootView


    //版本升级信息
    fun checkVersion() {
        val params = HashMap<String, RequestBody>()
        // systems is sent as the string "1" on every check.
        params.put("systems", RequestBody.create(null, "1"))

        val versionInfoNet = RetrofitUtils.getInstance().initRetrofit().getVersionInfoNet(params)
        val observable = versionInfoNet?.subscribeOn(rx.schedulers.Schedulers.io())
                ?.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

        observable?.subscribe(Action1 { response: BaseResponse<VersionBean>? ->
            if (response?.isSuccess!! && response?.result != null) {
                view.onVersionLoaded(response?.result)
            } else {
                view.onVersionLoaded(null)
                Logger.e("请求失败，获取升级信息" + response?.msg)
            }
        }, Action1 { throwable: Throwable? ->
            view.onVersionLoaded(null) //恢复最初状态
            Logger.e("服务器异常，获取升级信息" + throwable)
        })
    }

    //下载升级信息***********************************************************************
    fun downloadApk(downUrl: String) {
        Logger.e("OkHttp==升级信息" + downUrl)

        //存储到绝对路径
        val path = MyApplication.getInstance().cacheDir.path
        // The millisecond timestamp name keeps each download separate; filepath must match the
        // name given to the downloader, since both the finish callback and the installer use it.
        val fileName = System.currentTimeMillis().toString() + ".apk"
        val filepath = path+"/"+fileName

        eason.linyuzai.download.ELoad.Builder(MyApplication.getInstance()).setDownloadPath(path).addProgressCallback(object : eason.linyuzai.download.task.DownloadTask.ProgressCallback {
            override fun onProgress(downloadTask: eason.linyuzai.download.task.DownloadTask, totalByte: Long) {
                // The byte count is only logged; the view gets stage 1 with no percentage.
                Logger.e("OkHttp下载1-onDownloadContentLengthRead---" + totalByte)
                view.onDownloadProgress(
                        1,
                        "下载开始 ",
                        false,
                        ""
                )
            }

            override fun onStart(downloadTask: eason.linyuzai.download.task.DownloadTask, readByte: Long) {
                val total = downloadTask.getFileInfo().getTotalLength()
                // A server that sends no length leaves the total at -1, shown as 0 until the finish.
                val percent: Int = if (total > 0) (100 * readByte / total).toInt() else 0
                // Percent uses Long arithmetic before conversion: 2,500,000 of 10,000,000 bytes
                // gives 25.
                view.onDownloadProgress(2, "下载中 $percent %", false, "")

            }

            override fun onFinish(downloadTask: eason.linyuzai.download.task.DownloadTask) {
                //保存完成
                view.onDownloadProgress(3, "立即安装 ", true, filepath)
                Logger.e("OkHttp 下载完成----" + filepath)
                ToolUtils.installAPK(MyApplication.getInstance(), filepath)
            }

        }
        ).build().url(downUrl).filename(fileName).create().start()


    }

}
