/*
 * Callbacks through which an update check reports the newest version's details and then the state
 * of the update's download.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.bean.VersionBean

interface VersionListener {

    /**
     * bean is null when there is no update information or the request failed.
     */
    fun onVersionLoaded(bean: VersionBean?)

    /**
     * Download state of the update: type 1 started, 2 in progress (msg holds the percent),
     * 3 finished (isEnable true, path is the apk file).
     */
    fun onDownloadProgress(type: Int, msg: String?, isEnable: Boolean, path: String?)
}
