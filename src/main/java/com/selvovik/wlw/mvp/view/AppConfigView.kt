/*
 * Callback contract a screen implements to receive an app configuration, which may be null.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.bean.AppConfigBean

interface AppConfigView {

    fun showAppConfig(config: AppConfigBean?)

}
