/*
 * Declares a Retrofit service in which every method sends a POST to a fixed path under one shared
 * prefix and returns an RxJava 1 Observable that emits the parsed server reply. Most methods are
 * multipart: the caller builds a map from part name to RequestBody, and each entry is sent as one
 * form part. Methods with no parameter post without any parts, which is how setClearCompanyNet and
 * setModifyCompanyNet use the same path to either clear or set the value. Replies are wrapped
 * either in BaseResponse<T>, which carries a typed payload (nullable for the header and curve
 * calls), or in BaseNoResponse when only the outcome matters. putFileNet is the one call that
 * takes a single raw body rather than a part map. The interface holds no state, and a call is only
 * sent once its Observable is subscribed.
 */
package com.selvovik.wlw.app.api

import com.selvovik.wlw.bean.AddQueryResultBean
import com.selvovik.wlw.bean.AppConfigBean
import com.selvovik.wlw.bean.BaseNoResponse
import com.selvovik.wlw.bean.BaseResponse
import com.selvovik.wlw.bean.CityHistoryBean
import com.selvovik.wlw.bean.CitySearchBean
import com.selvovik.wlw.bean.DeviceDetailsBean
import com.selvovik.wlw.bean.DeviceInviteLimitBean
import com.selvovik.wlw.bean.DeviceInviteRecordBean
import com.selvovik.wlw.bean.DeviceLinkDetailsBean
import com.selvovik.wlw.bean.DeviceManageBean
import com.selvovik.wlw.bean.DeviceMemberBean
import com.selvovik.wlw.bean.DeviceTypeBean
import com.selvovik.wlw.bean.ExponentialCurveContentBean
import com.selvovik.wlw.bean.ExponentialCurveTitleBean
import com.selvovik.wlw.bean.FeedbackDetailsBean
import com.selvovik.wlw.bean.FeedbackRecordBean
import com.selvovik.wlw.bean.FeedbackTypeBean
import com.selvovik.wlw.bean.FeedbackUnreadBean
import com.selvovik.wlw.bean.FilterDeviceBean
import com.selvovik.wlw.bean.HeaderBean
import com.selvovik.wlw.bean.HelpBean
import com.selvovik.wlw.bean.HelpDetailsBean
import com.selvovik.wlw.bean.HomeBean
import com.selvovik.wlw.bean.LatAndLngInfoBean
import com.selvovik.wlw.bean.NewsBean
import com.selvovik.wlw.bean.NewsBindBean
import com.selvovik.wlw.bean.NewsDetailsBean
import com.selvovik.wlw.bean.NewsInviteBean
import com.selvovik.wlw.bean.NewsInviteStatusBean
import com.selvovik.wlw.bean.NewsSystemBean
import com.selvovik.wlw.bean.NewsWarnBean
import com.selvovik.wlw.bean.OwnAuditBean
import com.selvovik.wlw.bean.PhoneCheckBean
import com.selvovik.wlw.bean.ProviceBean
import com.selvovik.wlw.bean.SelectProvinceBean
import com.selvovik.wlw.bean.SettingNewsBindSwitchBean
import com.selvovik.wlw.bean.SettingNewsInfoBean
import com.selvovik.wlw.bean.SettingNewsSystemSwitchBean
import com.selvovik.wlw.bean.SettingWarnBean
import com.selvovik.wlw.bean.SettingWarnMainSwitchBean
import com.selvovik.wlw.bean.SettingWarnSingleSwitchBean
import com.selvovik.wlw.bean.SmsCodeBean
import com.selvovik.wlw.bean.TokenBean
import com.selvovik.wlw.bean.UserBean
import com.selvovik.wlw.bean.VersionBean
import com.selvovik.wlw.bean.WeatherBean

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

import rx.Observable

@JvmSuppressWildcards
interface AppService {

    /**
     *===========================APP相关=====================================
     */
    /**
     * 直接登录
     */
    @Multipart
    @POST("/hxjq-app/user/open/login")
    fun putLoginNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<TokenBean>>

    /**
     * 一键登录
     */
    @Multipart
    @POST("/hxjq-app/user/open/oneClickLogin")
    fun putLoginOneKeyNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<TokenBean>>

    /**
     * 登录-修改密码
     */
    @Multipart
    @POST("/hxjq-app/user/open/updatePassword")
    fun putPswdModifyNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 登录-获取验证码
     */
    @Multipart
    @POST("/hxjq-app/user/open/getAuthCode")
    fun getSmsCodeNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<SmsCodeBean>>

    /**
     * 登录-验证验证码
     */
    @Multipart
    @POST("/hxjq-app/user/open/verifyAuthCode")
    fun getSmsCodeCheckNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 用户信息
     */
    @POST("/hxjq-app/user/getUser")
    fun getUserInfoNet(): Observable<BaseResponse<UserBean>>

    /**
     * 注销原因列表
     */
    @POST("/hxjq-app/user/getWriteOffRemarkList")
    fun getLogoutReasonListNet(): Observable<BaseResponse<ArrayList<String>>>

    /**
     * 申请注销
     */
    @Multipart
    @POST("/hxjq-app/user/writeOff")
    fun setApplyLogoutNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 撤销注销
     */
    @POST("/hxjq-app/user/revokeWriteOff")
    fun setCancelLogoutNet(): Observable<BaseNoResponse>

    /**
     * 我—修改名称
     */
    @Multipart
    @POST("/hxjq-app/user/updateUserName")
    fun setModifyNickNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 我—修改头像
     */
    @Multipart
    @POST("/hxjq-app/user/updateHeadPic")
    fun setModifyHeaderNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<HeaderBean?>>

    /**
     * 我—修改公司（无参数）
     */
    @POST("/hxjq-app/user/updateEntName")
    fun setClearCompanyNet(): Observable<BaseNoResponse>

    /**
     * 我—修改公司
     */
    @Multipart
    @POST("/hxjq-app/user/updateEntName")
    fun setModifyCompanyNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 我—修改城市
     */
    @Multipart
    @POST("/hxjq-app/user/updateUserCity")
    fun setModifyCityNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 我—修改手机
     */
    @Multipart
    @POST("/hxjq-app/user/updateUserPhone")
    fun getModifyPhoneNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 我—版本信息
     */
    @Multipart
    @POST("/hxjq-app/config/open/getAppVersion")
    fun getVersionInfoNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<VersionBean>>

    /**
     * 登录—手机号检测
     */
    @Multipart
    @POST("/hxjq-app/user/open/havePhone")
    fun getPhoneCheckNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<PhoneCheckBean>>

    /**
     * 登录—二维码扫码登录
     */
    @Multipart
    @POST("/hxjq-app/user/open/qrcodeLogin")
    fun getLoginScanInfoNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 登录—确认扫码登录
     */
    @Multipart
    @POST("/hxjq-app/user/open/confirmLogin")
    fun setLoginScanOkNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 首页—设备列表
     */
    @Multipart
    @POST("/hxjq-app/device/deviceList")
    fun getHomeListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<HomeBean>>>

    /**
     * 首页—筛选设备列表
     */
    @Multipart
    @POST("/hxjq-app/device/deviceChoice")
    fun getHistoryFilterDeviceNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<FilterDeviceBean>>>

    /**
     * 图片上传
     */
    @POST("/hxjq-app/upload/uploadImages")
    fun putFileNet(@Body body: RequestBody?): Observable<BaseResponse<ArrayList<String>>>

    /**
     * 意见反馈
     */
    @Multipart
    @POST("/hxjq-app/feedback/addFeedback")
    fun putFeedbackInfoNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 意见反馈—记录列表
     */
    @Multipart
    @POST("/hxjq-app/feedback/getFeedbackListByUserId")
    fun getMyFeedbackListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<FeedbackRecordBean>>>

    /**
     * 意见反馈—详情
     */
    @Multipart
    @POST("/hxjq-app/feedback/getFeedbackDetail")
    fun getFeedbackDetailsInfoNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<FeedbackDetailsBean>>

    /**
     * 意见反馈—未读信息
     */
    @POST("/hxjq-app/feedback/feedbackInfo")
    fun getFeedbackUnreadNet(): Observable<BaseResponse<FeedbackUnreadBean>>

    /**
     * 意见反馈—类别列表
     */
    @POST("/hxjq-app/feedback/getFeedbackTypeList")
    fun getFeedbackTypeListNet(): Observable<BaseResponse<ArrayList<FeedbackTypeBean>>>

    /**
     * 应用配置
     */
    @POST("/hxjq-app/config/indexConfig")
    fun getAppConfigNet(): Observable<BaseResponse<AppConfigBean>>

    /**
     *===========================首页 相关=====================================
     */
    /**
     * 查询设备—设备类别列表
     */
    @Multipart
    @POST("/hxjq-app/user/deviceTypeList")
    fun getDeviceTypeListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<DeviceTypeBean>>>

    /**
     * 查询设备—查询
     */
    @Multipart
    @POST("/hxjq-app/device/deviceInfo")
    fun getDeviceAddQueryNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<AddQueryResultBean>>

    /**
     * 查询设备—查询结果-添加
     */
    @Multipart
    @POST("/hxjq-app/device/applyBindingDevice")
    fun setDeviceAddNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<DeviceInviteLimitBean>>

    /**
     * 设备—设备管理列表
     */
    @Multipart
    @POST("/hxjq-app/user/deviceManageList")
    fun getDeviceManageListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<DeviceManageBean>>>

    /**
     * 设备—成员管理列表
     */
    @Multipart
    @POST("/hxjq-app/device/memberManageList")
    fun getDeviceMemberListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<DeviceMemberBean>>>

    /**
     * 设备—设备详情
     */
    @Multipart
    @POST("/hxjq-app/device/deviceDetail")
    fun getDeviceDetailsNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<DeviceDetailsBean>>

    /**
     * 设备—设备详情—编辑备注
     */
    @Multipart
    @POST("/hxjq-app/device/updateDeviceRemark")
    fun setDeviceRemarkEditNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—设备邀请—邀请
     */
    @Multipart
    @POST("/hxjq-app/device/phoneInvite")
    fun getDeviceInvitePhoneNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<DeviceInviteLimitBean>>

    /**
     * 设备—设备邀请—记录列表
     */
    @Multipart
    @POST("/hxjq-app/device/phoneInviteList")
    fun getDeviceInviteRecordListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<DeviceInviteRecordBean>>>

    /**
     * 设备—设备邀请—撤销
     */
    @Multipart
    @POST("/hxjq-app/device/withdrawPhoneInvite")
    fun getDeviceInviteWithdrawNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—关联方式
     */
    @Multipart
    @POST("/hxjq-app/device/deviceLinkDetail")
    fun getDeviceLinkNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<DeviceLinkDetailsBean>>

    /**
     * 设备—设备详情—获取监管
     */
    @Multipart
    @POST("/hxjq-app/device/getDeviceCheckType")
    fun getOwnAuditInfoNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<OwnAuditBean>>

    /**
     * 设备—设备详情—自主监管
     */
    @Multipart
    @POST("/hxjq-app/device/setDeviceCheckType")
    fun setOwnAuditNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—设备详情—删除
     */
    @Multipart
    @POST("/hxjq-app/device/deleteDevice")
    fun setDeviceDeleteNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—成员管理—移除
     */
    @Multipart
    @POST("/hxjq-app/device/manageDeleteMember")
    fun setMemberDeleteNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—成员管理—升降级
     */
    @Multipart
    @POST("/hxjq-app/device/memberUpAndDownManage")
    fun setMemberLevelNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 设备—成员管理—转让
     */
    @Multipart
    @POST("/hxjq-app/device/makeOverMaster")
    fun setMemberTransferNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     *===========================帮助 相关=====================================
     */
    /**
     * 帮助—列表
     */
    @POST("/hxjq-app/helpCenter/questionList")
    fun getHelpListNet(): Observable<BaseResponse<ArrayList<HelpBean>>>

    /**
     * 帮助—详情
     */
    @Multipart
    @POST("/hxjq-app/helpCenter/questionId")
    fun getHelpDetailsNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<HelpDetailsBean>>

    /**
     * 帮助—是否已解决
     */
    @Multipart
    @POST("/hxjq-app/helpCenter/questionIsResolve")
    fun setHelpIsResolveNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     *===========================消息 相关=====================================
     */
    /**
     * 消息—消息列表
     */
    @POST("/hxjq-app/message/messageList")
    fun getNewsInfoNet(): Observable<BaseResponse<ArrayList<NewsBean>>>

    /**
     * 消息—绑定消息列表
     */
    @Multipart
    @POST("/hxjq-app/message/bindingMessageList")
    fun getNewsBindListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<NewsBindBean>>>

    /**
     * 消息—邀请消息列表
     */
    @Multipart
    @POST("/hxjq-app/message/inviteMessageList")
    fun getNewsInviteListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<NewsInviteBean>>>

    /**
     * 消息—预警消息列表
     */
    @Multipart
    @POST("/hxjq-app/message/warningMessageList")
    fun getNewsWarnListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<NewsWarnBean>>>

    /**
     * 消息—系统消息列表
     */
    @Multipart
    @POST("/hxjq-app/message/systemMessageList")
    fun getNewsSystemListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<NewsSystemBean>>>

    /**
     * 消息—清除未读消息
     */
    @Multipart
    @POST("/hxjq-app/message/removeUnreadMessage")
    fun setNewsClearNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 消息—邀请消息状态
     */
    @POST("/hxjq-app/message/inviteMessageStatus")
    fun getNewsInviteStatusNet(): Observable<BaseResponse<ArrayList<NewsInviteStatusBean>>>

    /**
     * 消息—邀请消息处理
     */
    @Multipart
    @POST("/hxjq-app/message/deviceInviteProcessing")
    fun setNewsInviteHandleNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 消息—绑定消息详情
     */
    @Multipart
    @POST("/hxjq-app/message/messageDetail")
    fun getNewsBindDetailsNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<NewsDetailsBean>>

    /**
     * 消息—绑定消息审核
     */
    @Multipart
    @POST("/hxjq-app/message/deviceBindingCheck")
    fun setBindAduitNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseNoResponse>

    /**
     * 消息—配置—消息列表
     */
    @POST("/hxjq-app/user/getUserMessageInformSetList")
    fun getSettingNewsInfoNet(): Observable<BaseResponse<SettingNewsInfoBean>>

    /**
     * 消息—配置—绑定消息开关
     */
    @POST("/hxjq-app/user/updateBindingMessageStatus")
    fun setSettingNewsBindSwitchNet(): Observable<BaseResponse<SettingNewsBindSwitchBean>>

    /**
     * 消息—配置—系统消息开关
     */
    @POST("/hxjq-app/user/updateSystemMessageStatus")
    fun setSettingNewsSystemSwitchNet(): Observable<BaseResponse<SettingNewsSystemSwitchBean>>

    /**
     * 消息—配置—预警消息总开关
     */
    @POST("/hxjq-app/user/updateAllWarningMessageStatus")
    fun setSettingWarnMainSwitchNet(): Observable<BaseResponse<SettingWarnMainSwitchBean>>

    /**
     * 消息—配置—预警消息列表
     */
    @Multipart
    @POST("/hxjq-app/user/getAllDeviceWarningMessageStatus")
    fun getSettingWarnListNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<SettingWarnBean>>>

    /**
     * 消息—配置—预警消息开关
     */
    @Multipart
    @POST("/hxjq-app/user/updateWarningMessageByProjectNum")
    fun setSettingWarnSingleSwitchNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<SettingWarnSingleSwitchBean>>

    /**
     *===========================城市 相关=====================================
     */
    /**
     * 城市—开放城市
     */
    @POST("/hxjq-app/area/open/getAllCity")
    fun getCityListNet(): Observable<BaseResponse<ArrayList<ProviceBean>>>

    /**
     * 城市—历史搜索
     */
    @POST("/hxjq-app/area/getUserHistoryPosition")
    fun getCityHistoryNet(): Observable<BaseResponse<ArrayList<CityHistoryBean>>>

    /**
     * 城市—关键字搜索
     */
    @Multipart
    @POST("/hxjq-app/area/getCityByKeyword")
    fun getCityByKeywordNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ArrayList<CitySearchBean>>>

    /**
     * 城市—经纬度信息
     */
    @Multipart
    @POST("/hxjq-app/area/getCityByLatAndLng")
    fun getCityByLatAndLngNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<LatAndLngInfoBean>>

    /**
     * 城市—城市天气
     */
    @Multipart
    @POST("/hxjq-app/area/getCityWeather")
    fun getCityWeatherNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<WeatherBean>>

    /**
     * 城市—可选城市
     */
    @POST("/hxjq-app/area/getChoiceCity")
    fun getChoiceCityNet(): Observable<BaseResponse<ArrayList<SelectProvinceBean>>>

    /**
     *===========================设备 相关=====================================
     */
    /**
     * 扩展—地区指数表格—标题
     */
    @Multipart
    @POST("/hxjq-app/device/deviceChartParam")
    fun getExponentialCurveTitleNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ExponentialCurveTitleBean?>>

    /**
     * 扩展—地区指数表格—内容
     */
    @Multipart
    @POST("/hxjq-app/device/deviceParamDetail")
    fun getExponentialCurveContentNet(@PartMap bodyMap: Map<String, RequestBody>): Observable<BaseResponse<ExponentialCurveContentBean?>>
}
