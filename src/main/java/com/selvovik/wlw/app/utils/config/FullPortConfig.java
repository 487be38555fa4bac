/*
 * Sets up the full-screen portrait page of the gateway SDK's one-key phone-number login and
 * handles the events it reports back. configAuthPage first registers a listener for the page's UI
 * event codes. It then removes any XML or custom-view registrations left on the login page and on
 * the privacy popup, and registers a listener for results of activities the page starts. Last, it
 * picks a screen orientation, calls updateScreenSize with it and passes one AuthUIConfig to the
 * helper. The helper, activity and context it uses are the base class's mAuthHelper, mActivity and
 * mContext, set up through the constructor.
 */
package com.selvovik.wlw.app.utils.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.Constant;
import com.selvovik.wlw.app.utils.HxUtils;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权页（全屏竖版）
 */
public class FullPortConfig extends BaseUIConfig {

    /**
     * Hands the host activity and SDK helper to BaseUIConfig; configAuthPage later uses them to
     * close the page and to resolve colours and drawables.
     */
    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configAuthPage() {

        // The SDK reports each page event as a code string plus an optional JSON payload; the
        // switch below acts on some codes and only logs others.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String obj) {
                // A null or empty payload leaves jsonObj null, while malformed JSON gives an empty
                // object whose optBoolean and optString return false and "".
                JSONObject jsonObj;
                try {
                    if (!TextUtils.isEmpty(obj)) {
                        jsonObj = new JSONObject(obj);
                    } else {
                        jsonObj = null;
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                switch (code) {
                    // The default back button closes the SDK page and then finishes the host
                    // activity, so the user does not land on a blank host screen.
                    case "700000":
                        //点击授权页默认返回按钮
                        Logger.e("点击了授权页默认返回按钮");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    // Switching to another login method is only logged here; nothing else happens
                    // on this code.
                    case "700001":
                        //点击授权页默认切换按钮
                        Logger.e("点击了授权页默认切换其他登录方式");
                        break;
                    // The payload's isChecked flag carries the new state of the privacy checkbox.
                    case "700003":
                        //checkbox状态监听
                        Logger.e("checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    // The payload's name and url fields identify which agreement link in the
                    // privacy text was tapped.
                    case "700004":
                        //点击协议富文本文字
                        Logger.e(
                                "点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url")
                        );
                        break;
                    // This top-left back code, and the physical back key code below, are handled
                    // exactly like 700000: quit the page, then finish the activity.
                    case "700010":
                        //左上角返回按钮返回交由sdk接入方控制
                        Logger.e("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700011":
                        //物理返回键返回交由sdk接入方控制
                        Logger.e("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    // Any other event code is ignored.
                    default:
                        break;
                }
            }
        });

        /**
         * 移除授权页的xml自定义配置
         */
        mAuthHelper.removeAuthRegisterXmlConfig();

        /**
         * 移除授权页的自定义控件配置
         */
        mAuthHelper.removeAuthRegisterViewConfig();

        /**
         * 移除隐私协议弹窗的自定义控件配置
         */
        mAuthHelper.removePrivacyAuthRegisterViewConfig();


        /**
         * 移除隐私协议弹窗的xml自定义配置
         */
        mAuthHelper.removePrivacyRegisterXmlConfig();

        // The login button background is loaded before the builder chain so it can be passed to
        // setLogBtnBackgroundDrawable.
        Drawable drawableLogin = mActivity.getDrawable(R.drawable.login_btn_bg);

        /**
         * 授权页拉起的activity返回事件监听
         */
        mAuthHelper.setActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int responseCode, Intent data) {
                // Every activity result is logged before the request code is checked.
                Logger.e("requestcode=" + requestCode + ";resultcode=" + responseCode + ";data=" + data);
                // Only request 1002 with response 1 acts, and it only quits the login page without
                // finishing the host activity, unlike the back-button codes; every other pair is
                // just logged.
                switch (requestCode) {
                    case 1002:
                        switch (responseCode) {
                            case 1:
                                mAuthHelper.quitLoginPage();
                                break;
                        }
                        break;
                }
            }
        });


        /**
         * 8.0系统单独指定屏幕方向
         */
        int screenOrientation;

        // Exactly API 26 gets SCREEN_ORIENTATION_BEHIND, which takes the orientation of the
        // activity below; every other version uses sensor portrait, which allows either portrait
        // direction.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Takes the same orientation value that setScreenOrientation receives below, and runs
        // before the builder, whose popup size reads mScreenWidthDp and mScreenHeightDp.
        updateScreenSize(screenOrientation);

        // Image, shake and animation settings take resource names as strings, and the two
        // agreement URLs join HxUtils.getBaseUrl() with a constant path. Vertical offsets stack
        // the views down the page: logo 80 plus height 60 ends at 140, then slogan at 220, number
        // at 255, button at 316 plus height 50 ends at 366, and the switch text at 396. The
        // privacy popup is four fifths of the screen width and a quarter of its height; for 360 by
        // 640 dp that is 288 by 160.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //状态栏
                .setStatusBarColor(ContextCompat.getColor(mActivity, R.color.col_app_bg))
                //是否隐藏导航栏
                .setNavHidden(true)
                .setWebViewStatusBarColor(ContextCompat.getColor(mActivity, R.color.col_app_bg))
                .setWebNavColor(ContextCompat.getColor(mActivity, R.color.col_app_bg))
                .setWebHiddeProgress(true)
                //设置状态栏深色模式
                .setLightColor(false)
                //设置底部布局背景颜色
                .setBottomNavColor(Color.TRANSPARENT)
                //配置页面UI
                .setPageBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_background_page))
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《用户协议》", HxUtils.getBaseUrl() + Constant.web_url_agreement)
                //参数二自定义协议url地址
                .setAppPrivacyTwo("《隐私政策》", HxUtils.getBaseUrl() + Constant.web_url_policy)
                //参数二自定义协议颜色
                .setAppPrivacyColor(ContextCompat.getColor(mActivity, R.color.col_text3), Color.parseColor("#999999"))
                .setPrivacyOneColor(ContextCompat.getColor(mActivity, R.color.col_app_btn))
                .setPrivacyTwoColor(ContextCompat.getColor(mActivity, R.color.col_app_btn))
                .setPrivacyOperatorColor(ContextCompat.getColor(mActivity, R.color.col_app_btn))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                //设置协议字体大小
                .setPrivacyTextSize(12)
                .setPrivacyMargin(55)
                //设置checkbox的宽高
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setUncheckedImgPath("ic_yuan_gray_dark")
                .setCheckedImgPath("ic_yuan_dui_blue")
                //自定义标题文字大小
                .setWebNavTextSizeDp(18)
                //toast样式
                .setLogBtnToastHidden(true)
                /***************************logo**************************/
                //是否隐藏logo
                .setLogoHidden(false)
                //logo图片路径
                .setLogoImgPath("app_logo")
                //logo宽度
                .setLogoWidth(60)
                //logo高度
                .setLogoHeight(60)
                //logo相对于屏幕竖轴偏移
                .setLogoOffsetY(80)
                //设置协议名称是否使用下划线
                .protocolNameUseUnderLine(false)
                .privacyAlertProtocolNameUseUnderLine(false)
                /***************************slogan**************************/
                //设置标语字体颜色
                .setSloganTextColor(ContextCompat.getColor(mActivity, R.color.col_text3))
                .setSloganTextSizeDp(14)
                //设置slogan相对于屏幕竖轴偏移
                .setSloganOffsetY(220)
                /***************************手机号码**************************/
                //设置手机号字体颜色
                .setNumberColor(ContextCompat.getColor(mActivity, R.color.white))
                .setNumberSizeDp(30)
                //设置手机号码相对于屏幕竖轴偏移
                .setNumFieldOffsetY(255)
                /***************************一键登录**************************/
                //设置登录按钮文字
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(ContextCompat.getColor(mActivity, R.color.white))
                .setLogBtnTextSizeDp(15)
                .setLogBtnHeight(50)
                .setLogBtnMarginLeftAndRight(38)
                //设置登录按钮背景
                .setLogBtnBackgroundDrawable(drawableLogin)
                .setLogBtnOffsetY(316)
                /***************************切换账号**************************/
                //控制切换账号的控件是否隐藏
                .setSwitchAccHidden(false)
                //设置切换账号文字
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSwitchAccTextSizeDp(15)
                .setSwitchOffsetY(396)
                /***************************协议**************************/
                .setProtocolShakePath("protocol_shake")
                .setCheckBoxShakePath("protocol_shake")
                /***************************协议pop**************************/
                .setScreenOrientation(screenOrientation)
                //设置未点击直接登录时协议弹窗文案
                .setPrivacyAlertBefore("请您阅读并同意")
                .setPrivacyAlertEnd("等协议")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                //设置协议弹窗是否需要展示黑色蒙层
                .setPrivacyAlertMaskIsNeedShow(false)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertCornerRadiusArray(new int[]{14, 14, 14, 14})
                .setPrivacyAlertWidth((int) (mScreenWidthDp * 4 / 5f))
                .setPrivacyAlertHeight((int) (mScreenHeightDp * 1 / 4f))
                .setPrivacyAlertTitleContent("温馨提示")
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(ContextCompat.getColor(mActivity, R.color.col_app_btn))
                .setPrivacyAlertContentBaseColor(Color.BLACK)
                .setPrivacyAlertContentHorizontalMargin(15)
                .setPrivacyAlertContentVerticalMargin(15)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnWidth(250)
                .setPrivacyAlertBtnHeigth(45)
                .setPrivacyAlertBtnBackgroundImgDrawable(mActivity.getResources().getDrawable(R.drawable.cir_appbtn_23))
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .setPrivacyAlertBtnVerticalMargin(15)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnContent("同意并继续")
                .create());
    }

}
