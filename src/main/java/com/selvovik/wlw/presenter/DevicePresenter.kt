/*
 * Drives the device detail screen: it loads the device's details and link info, deletes the
 * device, edits its remark and shows its model picture. Each network call sends projectNum-keyed
 * RequestBody parts on an IO thread and handles the reply on the main thread, hiding the loading
 * indicator on both success and error. shouldShowLoading is shared by the two loaders, so only
 * loads before the first successful reply show a spinner. For the model, loadModel chooses between
 * a plain image, a cached local model and a fresh download; downloadModel fetches numbered PNGs
 * into a per-type folder, then starts the touch model and saves the folder URL in preferences.
 */
package com.selvovik.wlw.presenter

import android.text.TextUtils
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.google.android.material.appbar.AppBarLayout
import com.selvovik.wlw.app.MyApplication
import com.selvovik.wlw.app.utils.DialogUtils
import com.selvovik.wlw.app.utils.GlideUtils
import com.selvovik.wlw.app.utils.ModelingImageUtil
import com.selvovik.wlw.app.utils.PrefUtils
import com.selvovik.wlw.app.utils.ToastUtils
import com.selvovik.wlw.app.utils.net.RetrofitUtils
import com.selvovik.wlw.mvp.view.DeviceDetailView
import eason.linyuzai.download.task.DownloadTask
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

class DevicePresenter(var mRootView: DeviceDetailView) {
    //是否显示加载中的界面
    var shouldShowLoading = true

    /**
     * 调用接口
     * 获取整机详情
     *
     * @param projectNum
     */
    fun loadDeviceDetails(projectNum: String) {
        // Both success handlers clear shouldShowLoading and the error handlers leave it set, so a
        // load after a failure still shows the spinner.
        if (shouldShowLoading) {
            mRootView.showLoading()
        }
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        RetrofitUtils.getInstance().initRetrofit().getDeviceDetailsNet(map)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({ deviceDetailsBean ->
            shouldShowLoading = false
            mRootView.finishDevice()
            mRootView.hideLoading()
            if (deviceDetailsBean != null && deviceDetailsBean.isSuccess) {
                mRootView.showDeviceDetail(deviceDetailsBean.result)
            } else {
                // A failed detail reply closes the whole screen before the toast. The toast is
                // shown through the application context, not the closing activity.
                mRootView.getActivity()!!.finish()
                ToastUtils.showToast(MyApplication.getInstance(), deviceDetailsBean.msg)
            }
        }) { mRootView.finishDevice()
            mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "整机详情失败")}
    }

    /**
     * 调用接口
     * 获取整机连接详情
     *
     * @param projectNum
     * @param linkId
     */
    fun loadDeviceLink(projectNum: String, linkId: Int?) {
        if (shouldShowLoading) {
            mRootView.showLoading()
        }
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        // linkId is nullable, and toString on null gives the text "null", which is what gets sent
        // in that case.
        map["linkId"] = RequestBody.create(null, linkId.toString())
        RetrofitUtils.getInstance().initRetrofit().getDeviceLinkNet(map)?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({ linkBean ->
            shouldShowLoading = false
            mRootView.finishDevice()
            mRootView.hideLoading()
            if (linkBean != null && linkBean.isSuccess) {
                mRootView.showDeviceLink(linkBean.result)
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), linkBean.msg)
            }
        }) { e ->
            mRootView.finishDevice()
            mRootView.hideLoading()
        }
    }

    /**
     * 删除设备
     */
    fun deleteDevice(projectNum: String) {
        mRootView.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        RetrofitUtils.getInstance().initRetrofit().setDeviceDeleteNet(map)?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({ bean ->
            mRootView.hideLoading()
            if (bean?.isSuccess == true) {
                // On success, true is posted on EventBus under the tag fresh_device_list so
                // subscribers can reload the device list, and then the delete dialog is shown.
                EventBus.getDefault().post(true, "fresh_device_list")
                DialogUtils.showDeviceDeleteDialog(mRootView.getActivity())
            } else if (bean != null && bean.code == 204) {
                DialogUtils.showMemberTransferOrDeviceDeleteLimitDialog(
                    mRootView.getActivity(),
                    bean.msg!!
                )
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), bean.msg)
            }
        }) { mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "删除设备失败")}
    }

    /**
     * 编辑备注
     */
    fun editRemark(projectNum: String, remark: String) {
        mRootView.showLoading()
        val map = HashMap<String, RequestBody>()
        map["projectNum"] = RequestBody.create(null, projectNum)
        map["remark"] = RequestBody.create(null, remark)
        RetrofitUtils.getInstance().initRetrofit().setDeviceRemarkEditNet(map)?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({ bean ->
            mRootView.hideLoading()
            if (bean?.isSuccess == true) {
                ToastUtils.showToast(MyApplication.getInstance(), bean.msg)
                // The view is updated with the remark that was sent, not a value from the reply.
                mRootView.showDeviceMessage(remark)
            } else {
                ToastUtils.showToast(MyApplication.getInstance(), bean.msg)
            }
        }) { mRootView.hideLoading()
            ToastUtils.showToast(MyApplication.getInstance(), "编辑备注失败")}
    }

    /**
     * 加载模型图片
     */

    fun loadModel(
        appBar: AppBarLayout, imageView: ImageView,
        imageUrl: String?, serverFolderUrl: String?,
        modelCount: Int, typeName: String
    ) {
        // There are three cases. A count of 0 or an empty folder URL loads only imageUrl, if any.
        // A count of 1 loads 1.png from the folder. Any larger count uses a local model cache.
        if (modelCount == 0 || serverFolderUrl == null || TextUtils.isEmpty(
                serverFolderUrl
            )
        ) { //无传入模型，直接加载图片
            if (imageUrl != null && !TextUtils.isEmpty(imageUrl))
                GlideUtils.createGlideEngine().loadImageNomal(imageUrl, imageView)
        } else if (modelCount == 1) { //当模型只传一张时，则取模型文件夹下的 1.png
            // For example, folder "m/a" gives "m/a/1.png".
            val url = "$serverFolderUrl/1.png"
            GlideUtils.createGlideEngine().loadImageNomal(url, imageView)
        } else {
            // The cache is a folder named by typeName inside the app's private files directory,
            // created on first use.
            val filesDir = MyApplication.getInstance()!!.filesDir
            val file = File(filesDir, typeName)
            if (!file.exists()) {
                file.mkdir()
            }
            val files = file.listFiles()

            // This is the folder URL saved after the last complete download for this type.
            val configUrl = PrefUtils.getInstance(MyApplication.getInstance()).getString(typeName)
            // The cache is reused only when the file count equals modelCount and the saved URL
            // matches. For example, with modelCount 36 and 20 files on disk, or with a changed
            // folder URL, the cache is cleared and fully downloaded again.
            if (files.size != modelCount || !TextUtils.equals(configUrl, serverFolderUrl)) {
                Logger.e("进行下载模型 ----" + modelCount + "-----" + files.size)
                val url = "$serverFolderUrl" + "1.png"
                //先显示模型中第一张图
                GlideUtils.createGlideEngine().loadImageNomal(url, imageView)
                //再进行模型下载
                if (files != null && files.size > 0) {
                    // Old frames are all deleted first, so stale files never mix with the new set.
                    // The touch model is not started here; downloadModel starts it when every
                    // frame has finished.
                    for (i in files.indices) {
                        files[i].delete()
                    }
                }
                downloadModel(appBar, imageView, typeName, file, serverFolderUrl, modelCount)
            } else { //当模型文件与配置文件的信息都一致时，说明模型文件差不多下载完了
                Logger.e("读取本地模型 ")
                // The cached frames are handed to ModelingImageUtil with the app bar, frame count
                // and folder, and setOnTouchModeling is called on it.
                ModelingImageUtil(appBar, modelCount, file, imageView).setOnTouchModeling()
            }
        }
    }

    /**
     * 下载模型中的图片
     */
    fun downloadModel(appBar: AppBarLayout, imageView: ImageView, typeName: String, modelingFile: File, serverFolderUrl: String, modelCount: Int) {
        //文件下载完全后，替换上下载到本地的模型
        var count = 0
        /**
        下载文件夹中所有图片
         */
        val absolutePath = modelingFile.absolutePath
        if (!File(absolutePath).exists()) {
            File(absolutePath).createNewFile()
        }

        // One download task is started per frame, named 1.png through modelCount.png. For example,
        // a modelCount of 3 fetches 1.png, 2.png and 3.png into the type folder. The tasks start
        // together and are not awaited here.
        for (i in 0 until modelCount) {
            val name = (i + 1).toString() + ".png"
            val url = serverFolderUrl + name
            eason.linyuzai.download.ELoad.Builder(MyApplication.getInstance())
                .setDownloadPath(absolutePath)
                .addProgressCallback(object : DownloadTask.ProgressCallback {

                    override fun onStart(task: DownloadTask, progress: Long) {
                    }

                    // count is shared by the callbacks of every task. Each finish adds one, and
                    // once it reaches modelCount the model is switched on.
                    override fun onFinish(task: DownloadTask) {
                        //完成
                        count++
                        if (count >= modelCount) {
                            // This work is posted to the image view's thread. The folder URL is
                            // saved only after all frames finish, so loadModel treats the cache as
                            // current only after a complete run.
                            imageView.post {
                                ModelingImageUtil(appBar, modelCount, modelingFile, imageView).setOnTouchModeling()
                                val prefUtils = PrefUtils.getInstance(MyApplication.getInstance())
                                prefUtils.put(typeName, serverFolderUrl)
                            }
                        }
                    }

                    override fun onProgress(task: DownloadTask, total: Long) {
                    }
                })
                .build()
                .url(url)
                .filename(name)
                .create()
                .start()
        }
    }
}
