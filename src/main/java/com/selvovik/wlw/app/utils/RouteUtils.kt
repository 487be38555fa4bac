/*
 * Starts the app's screens. Each method builds an explicit Intent for one target activity, copies
 * the caller's values into it as extras under fixed string keys, and launches it from the given
 * activity, fragment or context. Each target activity must read those extras back under the same
 * keys and types, so a key renamed on only one side loses the value. toDeviceDetailsPage picks one
 * of four detail launchers by node name, and the location flow runs from a permission check in
 * toLocationDialogPage to toShowLocationDialogPage, which opens the dialog with request code 102.
 * toLoginOneKeyPage also calls finish() on each activity in AppManager's list after starting the
 * login screen.
 */
package com.selvovik.wlw.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.orhanobut.logger.Logger
import com.selvovik.wlw.app.base.AppManager
import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.bean.FilterBean
import com.selvovik.wlw.mvp.ui.activity.Main2Activity
import com.selvovik.wlw.mvp.ui.activity.comm.LocationDialogActivity
import com.selvovik.wlw.mvp.ui.activity.comm.PicPreviewActivity
import com.selvovik.wlw.mvp.ui.activity.comm.WebActivity
import com.selvovik.wlw.mvp.ui.activity.details.FlourmillDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.MovingjawDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.MovingscreeningDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.details.SandmakingDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.home.CitySearchActivity
import com.selvovik.wlw.mvp.ui.activity.home.CitySelectActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceInviteActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceInviteRecordActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceMemberActivity
import com.selvovik.wlw.mvp.ui.activity.home.DeviceWarnActivity
import com.selvovik.wlw.mvp.ui.activity.home.ExponentialCurveActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryFilterActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryLinkActivity
import com.selvovik.wlw.mvp.ui.activity.home.HistoryTotalActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddInputActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddResultActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddScanActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.LoginScanActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.OwnAuditActivity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdOneActivity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdThreeActivity
import com.selvovik.wlw.mvp.ui.activity.login.ForgetPswdTwoActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginOneKeyActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginPswdActivity
import com.selvovik.wlw.mvp.ui.activity.login.LoginSmsActivity
import com.selvovik.wlw.mvp.ui.activity.me.AboutUsActivity
import com.selvovik.wlw.mvp.ui.activity.me.DeviceManageActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackPutActivity
import com.selvovik.wlw.mvp.ui.activity.me.FeedbackRecordActivity
import com.selvovik.wlw.mvp.ui.activity.me.HelpActivity
import com.selvovik.wlw.mvp.ui.activity.me.HelpDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyCompanyActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyNickActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPhoneActivity
import com.selvovik.wlw.mvp.ui.activity.me.ModifyPswdActivity
import com.selvovik.wlw.mvp.ui.activity.me.MyInfoActivity
import com.selvovik.wlw.mvp.ui.activity.me.MySafeActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingNewsActivity
import com.selvovik.wlw.mvp.ui.activity.me.SettingWarnActivity
import com.selvovik.wlw.mvp.ui.activity.me.ShareAppActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutAuditActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutContentActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutReasonActivity
import com.selvovik.wlw.mvp.ui.activity.me.logout.LogoutSmsActivity
import com.selvovik.wlw.mvp.ui.activity.news.BindDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.InviteDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsBindActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsInviteActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsSystemActivity
import com.selvovik.wlw.mvp.ui.activity.news.NewsWarnActivity
import com.selvovik.wlw.mvp.ui.activity.news.WarnDetailsActivity
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

class RouteUtils {
    companion object{
        //我的-关于我们
        fun toAboutUsPage(activity: FragmentActivity?) {
            // No extras are added, so AboutUsActivity gets no input from the caller. The same
            // holds for every launcher below that only builds and starts the intent.
            val intent = Intent(activity, AboutUsActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-城市搜索
        fun toCitySearchPage(activity: FragmentActivity?) {
            val intent = Intent(activity, CitySearchActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-城市选择
        fun toCitySelectPage(activity: FragmentActivity?) {
            val intent = Intent(activity, CitySelectActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-设备添加-输入
        fun toDeviceAddPage(activity: FragmentActivity?) {
            val intent = Intent(activity, DeviceAddInputActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-设备添加-结果
        fun toDeviceAddResultPage(
            activity: FragmentActivity?,
            addQueryResultBean: AddQueryResultBean
        ) {
            val intent = Intent(activity, DeviceAddResultActivity::class.java)
            // putExtra resolves to its Serializable or Parcelable overload here, so
            // AddQueryResultBean must stay one of those types. DeviceAddResultActivity reads it
            // back under the key addQueryResultBean.
            intent.putExtra("addQueryResultBean", addQueryResultBean)
            activity?.startActivity(intent)
        }

        //首页-设备详情
        fun toDeviceDetailsPage(activity: FragmentActivity?, projectNum: String?, node: String?) {
            // Picks the detail screen with TextUtils.equals, which accepts null on either side, so
            // a null or unknown node falls to the toast branch. A known node with a null
            // projectNum matches its branch, but the let block is skipped, so nothing opens and no
            // toast is shown. Example: node "lishimofenji" with projectNum "P1" opens
            // FlourmillDetailsActivity with the extra projectNum = "P1".
            when {
                TextUtils.equals(node, "zhishalou") -> {
                    // Inside let, projectNum is smart-cast to String, which the detail launchers
                    // need because their projectNum parameter is non-null.
                    projectNum?.let { toSandmakingPage(activity, projectNum) }
                }
                TextUtils.equals(node, "lishimofenji") -> {
                    projectNum?.let { toFlourmillDetailsPage(activity, projectNum) }
                }
                TextUtils.equals(node, "eshilvdaizhan") -> {
                    projectNum?.let { toMovingjawDetailsPage(activity, projectNum) }
                }
                TextUtils.equals(node, "shaifenlvdaizhan") -> {
                    projectNum?.let { toMovingscreeningDetailsPage(activity, projectNum) }
                }
                else -> {
                    // A node that matches none of the four names lands here, so a new device type
                    // needs its own branch above.
                    ToastUtils.showToast(activity, "暂未查询到该设备")
                }
            }
        }

        //首页-设备-成员-邀请
        fun toDeviceInvitePage(
            activity: FragmentActivity?,
            projectNum: String?,
            projectName: String?,
            qrCodeImageStr: String?,
            imageUrl: String?
        ) {
            val intent = Intent(activity, DeviceInviteActivity::class.java)
            // All four values are nullable and are put as they are, so DeviceInviteActivity reads
            // null for any value the caller passed as null.
            intent.putExtra("projectNum", projectNum)
            intent.putExtra("projectName", projectName)
            intent.putExtra("qrCodeImageStr", qrCodeImageStr)
            intent.putExtra("imageUrl", imageUrl)
            activity?.startActivity(intent)
        }

        //首页-设备-成员-邀请记录
        fun toDeviceInviteRecordPage(activity: FragmentActivity?, projectNum: String?) {
            val intent = Intent(activity, DeviceInviteRecordActivity::class.java)
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //我的-设备管理
        fun toDeviceManagePage(activity: FragmentActivity?, deviceStatus: Int) {
            val intent = Intent(activity, DeviceManageActivity::class.java)
            // deviceStatus is put as an Int extra, so the receiver must read it with getIntExtra
            // under the key deviceStatus.
            intent.putExtra("deviceStatus", deviceStatus)
            activity?.startActivity(intent)
        }

        //首页-设备成员
        fun toDeviceMemberPage(
            activity: FragmentActivity?,
            projectNum: String,
            userStatus: Int
        ) {
            val intent = Intent(activity, DeviceMemberActivity::class.java)
            intent.putExtra("projectNum", projectNum)
            // The key is meUserStatus, not the parameter name userStatus, so DeviceMemberActivity
            // must use meUserStatus to read it.
            intent.putExtra("meUserStatus", userStatus)
            activity?.startActivity(intent)
        }

        //首页-设备预警详情
        fun toDeviceWarnPage(activity: FragmentActivity?, projectNum: String) {
            val intent = Intent(activity, DeviceWarnActivity::class.java)
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //首页-史氏曲线
        fun toExponentialCurvePage(
            context:  Context?,
            deviceId: String?,
            tableName: String?,
            deviceName: String?
        ) {
            // Takes a Context instead of a FragmentActivity, so callers that hold only a Context
            // can open the curve screen. No intent flags are set.
            val intent = Intent(context, ExponentialCurveActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("tableName", tableName)
            intent.putExtra("deviceName", deviceName)
            context?.startActivity(intent)
        }

        //我的-意见反馈-详情
        fun toFeedbackDetailsPage(activity: FragmentActivity?, feedbackId: String) {
            val intent = Intent(activity, FeedbackDetailsActivity::class.java)
            intent.putExtra("feedbackId", feedbackId)
            activity?.startActivity(intent)
        }

        //我的-意见反馈-提交
        fun toFeedbackPutbackPage(activity: FragmentActivity?) {
            val intent = Intent(activity, FeedbackPutActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-立式磨粉机详情
        fun toFlourmillDetailsPage(activity: FragmentActivity?, projectNum: String) {
            val intent = Intent(activity, FlourmillDetailsActivity::class.java)
            // toDeviceDetailsPage also reaches this for node lishimofenji, after its let has made
            // projectNum non-null.
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //登录-忘记密码-第一步
        fun toForgetPswdOnePage(activity: FragmentActivity?) {
            // Step one carries no extras; the phone number enters the flow at step two.
            val intent = Intent(activity, ForgetPswdOneActivity::class.java)
            activity?.startActivity(intent)
        }

        //登录-忘记密码-第三步
        fun toForgetPswdThreePage(
            activity: FragmentActivity?,
            inputPhone: String,
            inputCode: String
        ) {
            val intent = Intent(activity, ForgetPswdThreeActivity::class.java)
            // Step three gets both the phone number carried from step two and the entered code,
            // under inputPhone and inputCode.
            intent.putExtra("inputPhone", inputPhone)
            intent.putExtra("inputCode", inputCode)
            activity?.startActivity(intent)
        }

        //登录-忘记密码-第二步
        fun toForgetPswdTwoPage(activity: FragmentActivity?, inputPhone: String) {
            val intent = Intent(activity, ForgetPswdTwoActivity::class.java)
            // Only the phone number is passed here; the code is added on the move to step three.
            intent.putExtra("inputPhone", inputPhone)
            activity?.startActivity(intent)
        }

        //我的-帮助中心-详情
        fun toHelpDetailsPage(
            activity: FragmentActivity?,
            helpId: String,
            helpTitle: String,
            helpUrl: String
        ) {
            val intent = Intent(activity, HelpDetailsActivity::class.java)
            // HelpDetailsActivity reads helpId, helpTitle and helpUrl under these three keys.
            intent.putExtra("helpId", helpId)
            intent.putExtra("helpTitle", helpTitle)
            intent.putExtra("helpUrl", helpUrl)
            activity?.startActivity(intent)
        }

        //我的-帮助中心
        fun toHelpPage(activity: FragmentActivity?) {
            val intent = Intent(activity, HelpActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-历史记录-列表-筛选
        fun toHistoryFilterPage(
            activity: FragmentActivity?,
            projectNum: String,
            deviceType: Int
        ) {
            val intent = Intent(activity, HistoryFilterActivity::class.java)
            // Unlike the link and total launchers below, this one passes no FilterBean, only the
            // project number and the device type.
            intent.putExtra("projectNum", projectNum)
            intent.putExtra("deviceType", deviceType)
            activity?.startActivity(intent)
        }

        //首页-历史记录-联动图
        fun toHistoryLinkPage(activity: FragmentActivity?, filterBean: FilterBean) {
            val intent = Intent(activity, HistoryLinkActivity::class.java)
            intent.putExtra("filterBean", filterBean)
            // Started for a result with request code 100, so the result comes back in the calling
            // activity's onActivityResult. toHistoryTotalPage uses the same code, so the caller
            // cannot tell the two apart by request code alone.
            activity?.startActivityForResult(intent, 100)
        }

        //首页-历史记录-数据总计
        fun toHistoryTotalPage(activity: FragmentActivity?, filterBean: FilterBean, deviceType: Int) {
            val intent = Intent(activity, HistoryTotalActivity::class.java)
            intent.putExtra("filterBean", filterBean)
            intent.putExtra("deviceType", deviceType)
            // Uses the same request code 100 as toHistoryLinkPage and adds deviceType, which that
            // launcher does not pass.
            activity?.startActivityForResult(intent, 100)
        }

        //消息-被邀请详情
        @JvmStatic
        fun toInviteDetailsPage(activity: FragmentActivity?, newsId: String) {
            val intent = Intent(activity, InviteDetailsActivity::class.java)
            intent.putExtra("newsId", newsId)
            activity?.startActivity(intent)
        }

        //首页-城市选择-定位
        fun toLocationDialogPage(
            activity: FragmentActivity?,
            fragment: Fragment?
        ) {
            // If activity is null, fragment must be non-null and attached, because `!!` throws on
            // a null fragment and requireActivity() throws when the fragment has no activity. act
            // is only the context of the permission check and its tip dialog.
            val act =  activity ?: fragment!!.requireActivity()
            // A new PermissionCheckUtils is made on each call, so the listener registered below
            // belongs only to this launch.
            val permissionCheckUtils = PermissionCheckUtils()
            // Example: with activity = null and an attached fragment, the check runs against the
            // fragment's host activity, while the launch still goes through the fragment.
            val hasPermission = permissionCheckUtils.checkLocationPermissions(act)
            Logger.e("检查权限-------权限是否开启：$hasPermission")
            if (hasPermission) {
                // The caller's own activity is passed on, so a fragment given without an activity
                // gets the request code 102 result in its own onActivityResult.
                toShowLocationDialogPage(activity, fragment)
            } else {
                // When permission is missing, nothing is launched yet; the tip dialog is shown
                // with act as its context.
                permissionCheckUtils.showPermissionTipDialog(
                    act,
                    "申请定位权限，可以根据定位选择当前所在城市，是否同意授权？"
                )
                // The launch waits for onDialogSuccess. It passes the original activity and
                // fragment, not act, so the result goes to the same target as in the granted
                // branch.
                permissionCheckUtils.setDialogSuccessListener(object :
                    PermissionCheckUtils.OnDialogSuccessListener {
                    override fun onDialogSuccess() {
                        toShowLocationDialogPage(activity, fragment)
                    }
                })
            }
        }

        //登录页
        @JvmStatic
        fun toLoginOneKeyPage(context: Context?) {
            // The start request is made before any activity is finished, so the context is still
            // running when startActivity is called, even if it is one of the activities in the
            // list.
            val intent = Intent(context, LoginOneKeyActivity::class.java)
            context?.startActivity(intent)

            // Each activity in AppManager's list gets finish(), so pressing back from the login
            // screen cannot return to any page in that list.
            val activityStack = AppManager.getAppManager().activityList
            for (act in activityStack) { //关闭所有页面
                act.finish()
            }
        }

        //登录页
        @JvmStatic
        fun toLoginPage(context: Context?) {
            val intent = Intent(context, LoginActivity::class.java)
            // Unlike toLoginOneKeyPage, this leaves the existing activities open.
            context?.startActivity(intent)
        }

        //登录页-密码
        fun toLoginPswdPage(activity: FragmentActivity?, inputPhone: String) {
            val intent = Intent(activity, LoginPswdActivity::class.java)
            intent.putExtra("inputPhone", inputPhone)
            activity?.startActivity(intent)
        }

        //登录页-扫码
        fun toLoginScanPage(activity: FragmentActivity?, random: String) {
            val intent = Intent(activity, LoginScanActivity::class.java)
            intent.putExtra("random", random)
            activity?.startActivity(intent)
        }

        //登录页-验证码
        fun toLoginSmsPage(
            activity: FragmentActivity?,
            inputPhone: String,
            isRegister: Boolean
        ) {
            val intent = Intent(activity, LoginSmsActivity::class.java)
            intent.putExtra("inputPhone", inputPhone)
            // isRegister is a Boolean extra, so LoginSmsActivity must read it with
            // getBooleanExtra; that getter's default applies when the key is missing.
            intent.putExtra("isRegister", isRegister)
            activity?.startActivity(intent)
        }

        //用户注销审核中页面
        @JvmStatic
        fun toLogoutAuditPage(activity: FragmentActivity?) {
            val intent = Intent(activity, LogoutAuditActivity::class.java)
            activity?.startActivity(intent)
        }

        //用户注销须知页面
        fun toLogoutContentPage(activity: FragmentActivity?) {
            val intent = Intent(activity, LogoutContentActivity::class.java)
            activity?.startActivity(intent)
        }

        //用户注销原因页面
        fun toLogoutReasonPage(activity: FragmentActivity?) {
            val intent = Intent(activity, LogoutReasonActivity::class.java)
            activity?.startActivity(intent)
        }

        //用户注销验证码页面
        fun toLogoutSmsPage(activity: FragmentActivity?, remarks: String) {
            val intent = Intent(activity, LogoutSmsActivity::class.java)
            // remarks is the only value carried into the logout SMS step.
            intent.putExtra("remarks", remarks)
            activity?.startActivity(intent)
        }

        //主页
        @JvmStatic
        fun toMainPage(activity: FragmentActivity?) {
            val intent = Intent(activity, Main2Activity::class.java)
            activity?.startActivity(intent)
        }

        //我的-修改手机号
        fun toModifyPhonePage(activity: FragmentActivity?) {
            val intent = Intent(activity, ModifyPhoneActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-修改密码
        fun toModifyPswdPage(activity: FragmentActivity?) {
            val intent = Intent(activity, ModifyPswdActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-颚式破碎机详情
        fun toMovingjawDetailsPage(activity: FragmentActivity?, projectNum: String) {
            val intent = Intent(activity, MovingjawDetailsActivity::class.java)
            // toDeviceDetailsPage also reaches this for node eshilvdaizhan.
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //首页-筛分机详情
        fun toMovingscreeningDetailsPage(activity: FragmentActivity?, projectNum: String) {
            val intent = Intent(activity, MovingscreeningDetailsActivity::class.java)
            // toDeviceDetailsPage also reaches this for node shaifenlvdaizhan.
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //我的-修改公司
        fun toMyCompanyPage(activity: FragmentActivity?) {
            val intent = Intent(activity, ModifyCompanyActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-意见反馈-我的
        fun toMyFeedbackPage(activity: FragmentActivity?) {
            val intent = Intent(activity, FeedbackRecordActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-我的账户
        fun toMyInfoPage(activity: FragmentActivity?) {
            val intent = Intent(activity, MyInfoActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-我的昵称
        fun toMyNickPage(activity: FragmentActivity?) {
            val intent = Intent(activity, ModifyNickActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-我的安全
        fun toMySafePage(activity: FragmentActivity?) {
            val intent = Intent(activity, MySafeActivity::class.java)
            activity?.startActivity(intent)
        }

        //消息-申请绑定
        @JvmStatic
        fun toNewsBindPage(activity: FragmentActivity?) {
            val intent = Intent(activity, NewsBindActivity::class.java)
            activity?.startActivity(intent)
        }

        //消息-邀请记录
        @JvmStatic
        fun toNewsInvitePage(activity: FragmentActivity?) {
            val intent = Intent(activity, NewsInviteActivity::class.java)
            activity?.startActivity(intent)
        }

        //消息-系统消息
        fun toNewsSystemPage(activity: FragmentActivity?) {
            val intent = Intent(activity, NewsSystemActivity::class.java)
            activity?.startActivity(intent)
        }

        //消息-预警消息
        fun toNewsWarnPage(activity: FragmentActivity?) {
            val intent = Intent(activity, NewsWarnActivity::class.java)
            activity?.startActivity(intent)
        }

        //设备添加-绑定自己
        fun toOwnAuditPage(
            activity: FragmentActivity?,
            projectNum: String,
            remark: String,
            typePage: Int,
            checkType: Int
        ) {
            val intent = Intent(activity, OwnAuditActivity::class.java)
            // typePage and checkType are Int extras, put next to the project number and remark;
            // OwnAuditActivity reads all four under these keys.
            intent.putExtra("projectNum", projectNum)
            intent.putExtra("remark", remark)
            intent.putExtra("typePage", typePage)
            intent.putExtra("checkType", checkType)
            activity?.startActivity(intent)
        }

        //图片预览
        fun toPicPreviewPage(
            activity: FragmentActivity?,
            position: Int,
            seelectList: ArrayList<LocalMedia>
        ) {
            val intent = Intent(activity, PicPreviewActivity::class.java)
            // putParcelableArrayListExtra accepts only a list of Parcelable items, so LocalMedia
            // must be Parcelable. The list goes under previewSelectList and the Int under
            // position.
            intent.putParcelableArrayListExtra("previewSelectList", seelectList)
            intent.putExtra("position", position)
            activity?.startActivity(intent)
        }

        //首页-制砂楼详情
        fun toSandmakingPage(activity: FragmentActivity?, projectNum: String) {
            val intent = Intent(activity, SandmakingDetailsActivity::class.java)
            // toDeviceDetailsPage also reaches this for node zhishalou.
            intent.putExtra("projectNum", projectNum)
            activity?.startActivity(intent)
        }

        //首页-设备扫码
        fun toScanPage(activity: FragmentActivity?) {
            val intent = Intent(activity, DeviceAddScanActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-设置-消息设置
        fun toSettingNewsPage(activity: FragmentActivity?) {
            val intent = Intent(activity, SettingNewsActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-设置
        fun toSettingPage(activity: FragmentActivity?) {
            val intent = Intent(activity, SettingActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-设置-预警设置
        fun toSettingWarnPage(activity: FragmentActivity?) {
            val intent = Intent(activity, SettingWarnActivity::class.java)
            activity?.startActivity(intent)
        }

        //我的-分享
        fun toShareAppPage(activity: FragmentActivity?) {
            val intent = Intent(activity, ShareAppActivity::class.java)
            activity?.startActivity(intent)
        }

        //首页-城市选择-定位-监听权限
        fun toShowLocationDialogPage(
            activity: Activity?,
            fragment: Fragment?
        ) {
            // When both are given, activity wins and the code-102 result goes to that activity.
            // When both are null, nothing is launched.
            if (activity != null) {
                val intent = Intent(activity, LocationDialogActivity::class.java)
                // Request code 102 differs from the 100 used by the history launchers, so one
                // onActivityResult can tell the location result apart from theirs.
                activity.startActivityForResult(intent, 102)
            } else if (fragment != null) {
                // The intent is built with the fragment's host activity as its context, while the
                // start itself goes through the fragment.
                val intent = Intent(fragment.activity, LocationDialogActivity::class.java)
                fragment.startActivityForResult(intent, 102)
            }
        }

        //消息-预警详情
        fun toWarnDetailsPage(
            context: Context?,
            newsId: String
        ) {
            // Takes a Context, as toWebPage and toExponentialCurvePage do; newsId is the only
            // extra.
            val intent = Intent(context, WarnDetailsActivity::class.java)
            intent.putExtra("newsId", newsId)
            context?.startActivity(intent)
        }

        //web页
        @JvmStatic
        fun toWebPage(context: Context?, webTitle: String, webUrl: String) {
            val intent = Intent(context, WebActivity::class.java)
            // webTitle and webUrl are non-null Strings, and WebActivity reads them under these
            // keys.
            intent.putExtra("webTitle", webTitle)
            intent.putExtra("webUrl", webUrl)
            context?.startActivity(intent)
        }

        //消息-申请绑定-详情
        @JvmStatic
        fun toBindDetailsPage(activity: FragmentActivity?, newsId: String) {
            val intent = Intent(activity, BindDetailsActivity::class.java)
            // newsId uses the same key as in toInviteDetailsPage and toWarnDetailsPage, but each
            // launcher sends it to a different activity.
            intent.putExtra("newsId", newsId)
            activity?.startActivity(intent)
        }
    }
}
