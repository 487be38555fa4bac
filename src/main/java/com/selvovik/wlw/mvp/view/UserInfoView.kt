/*
 * Single callback that hands a screen the loaded user, possibly null.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.bean.UserBean

interface UserInfoView {

    fun onUserInfoLoaded(user: UserBean?)
}
