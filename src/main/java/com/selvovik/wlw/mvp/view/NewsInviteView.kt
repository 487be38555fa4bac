/*
 * Contract for a news invite screen fed by two separate callbacks, one with invite entries and one
 * with invite statuses. It also has loading toggles and activity access.
 */
package com.selvovik.wlw.mvp.view

import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.bean.NewsInviteBean
import com.selvovik.wlw.bean.NewsInviteStatusBean
import java.util.ArrayList

interface NewsInviteView {

    fun showNewsInvites(invites: ArrayList<NewsInviteBean>?)
    /**
     * Both lists may be null.
     */
    fun showNewsInviteStatus(statuses: ArrayList<NewsInviteStatusBean>?)

    fun showLoading()
    fun hideLoading()

    fun getActivity(): BaseActivity?

}
