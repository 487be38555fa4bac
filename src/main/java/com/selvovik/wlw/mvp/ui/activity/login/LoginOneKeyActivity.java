/*
 * Runs a one-key phone-number login. setupAuthHelper builds a token listener and the auth helper,
 * BaseUIConfig styles the auth page, and setupAuthPage requests a login token. The listener either
 * passes the token to OneKeyLoginPresenter, or it tears down the auth page and falls back to the
 * regular login page. When finishView is called, the user info is loaded, and onUserInfoLoaded
 * picks the logout-audit page, the main page, or a failure toast. The activity owns one lazily
 * created progress dialog and writes the one-key flag in MyApplication.
 */
package com.selvovik.wlw.mvp.ui.activity.login;

import android.app.ProgressDialog;

import com.orhanobut.logger.Logger;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.MyApplication;
import com.selvovik.wlw.app.base.BaseActivity;
import com.selvovik.wlw.app.utils.RouteUtils;
import com.selvovik.wlw.app.utils.ToastUtils;
import com.selvovik.wlw.app.utils.config.BaseUIConfig;
import com.selvovik.wlw.mvp.view.BaseView;
import com.selvovik.wlw.mvp.view.UserInfoView;
import com.selvovik.wlw.presenter.OneKeyLoginPresenter;
import com.selvovik.wlw.presenter.UserInfoPresenter2;
import com.selvovik.wlw.bean.UserBean;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.simple.eventbus.EventBus;

public class LoginOneKeyActivity extends BaseActivity implements BaseView, UserInfoView {


    private PhoneNumberAuthHelper authHelper;
    private BaseUIConfig uiConfig;
    private OneKeyLoginPresenter loginPresenter;
    private UserInfoPresenter2 userInfoPresenter;


    /**
     * Needs tokenListener and uiConfig to be set already, so it must run after setupAuthHelper and
     * BaseUIConfig.init; the token is then requested with a timeout of 5000.
     */
    private void setupAuthPage() {
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable();
        uiConfig.configAuthPage();
        authHelper.userControlAuthPageCancel();
        authHelper.setAuthPageUseDayLight(true);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        authHelper.keepAllPageHideNavigationBar();
        authHelper.expandAuthPageCheckedScope(true);
        requestLoginToken(5000);
    }



    /**
     * The request is started first and the loading dialog is shown afterwards; each listener
     * callback dismisses it.
     */
    public void requestLoginToken(int timeOut) {
        //启动授权页
        authHelper.getLoginToken(this,timeOut );
        showLoadingDialog("正在唤起授权页");
    }

    private TokenResultListener tokenListener ;
    private ProgressDialog progressDialog;
    /**
     * The null check covers a callback that arrives before showLoadingDialog has created the
     * dialog.
     */
    public void dismissProgress(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }
    public void setupAuthHelper(String authInfo) {

        // The listener is built before the helper because getInstance receives it, both here and
        // again in setupAuthPage.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String tokenRet) {

                dismissProgress();
                Logger.e("获取token成功");
                try {
                    final TokenRet ret = TokenRet.fromJson(tokenRet);
                    // The two codes are checked independently; any other code only dismisses the
                    // dialog and logs.
                    if ("600001".equals(ret.getCode())) {
                        MyApplication.getInstance().isOnekeyLoginEnable = true;
                        Logger.e("唤起授权页成功："+tokenRet);
                    }
                    if ("600000".equals(ret.getCode())) {
                        // 获取成功，拿token去开发者自己服务器校验
                        Logger.e("OkHttp=获取token成功："+ret.getCode());

                        // Only this branch continues the login; if parsing throws, the exception
                        // is printed and the activity stays open without a dialog.
                        loginPresenter.oneKeyLogin(ret.getToken());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String msg) {
                Logger.e("获取token失败："+""+msg);

                dismissProgress();
                // On failure the page is hidden, its listener is detached and the page is quit, in
                // that order, before the regular login page opens and this activity closes.
                authHelper.hideLoginLoading();
                authHelper.setAuthListener(null);
                authHelper.quitLoginPage();

                RouteUtils.toLoginPage(LoginOneKeyActivity.this);
                finish();
            }
        };

        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(authInfo);

    }
    /**
     * One dialog is reused across calls, and calling again while it is showing only replaces the
     * message.
     */
    public void showLoadingDialog(String text) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(text);
        // 设置ProgressDialog 是否可以按退回按键取消
        progressDialog.setCancelable(true);
        progressDialog.show();
    }


    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        dissProgress();
    }

    @Override
    protected void initView() {

        // The flag is reset on each creation so it turns true only after this run's listener sees
        // code 600001.
        MyApplication.getInstance().isOnekeyLoginEnable = false;
        loginPresenter = new OneKeyLoginPresenter(this);
        userInfoPresenter = new UserInfoPresenter2(this);
        String authInfo = "YOUR_AUTH_SDK_INFO";
        setupAuthHelper(authInfo);
        // BaseUIConfig receives the helper created by setupAuthHelper, which is why that call must
        // come first.
        uiConfig = BaseUIConfig.init(this, authHelper);
        setupAuthPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the uiConfig that initView assigns.
        uiConfig.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_one_key;
    }

    @Override
    public void onUserInfoLoaded(UserBean userBean) {

        if(userBean!=null){
            // A value of 1 routes to the logout-audit page without posting the login event or
            // finishing this activity.
            if(userBean.isWriteOff() == 1){
                RouteUtils.toLogoutAuditPage(this);
            }else{
                // Subscribers to the login_success tag receive true before the main page opens.
                EventBus.getDefault().post(true, "login_success");
                ToastUtils.showToast(this,"登录成功");
                RouteUtils.toMainPage(this);
                finish();
            }
        }else{
            // A null user only shows a toast, and the activity stays open.
            ToastUtils.showToast(this,"登录失败");
        }

    }



    @Override
    public void finishView() {

        // The user info load starts before the auth listener is detached and the page is quit; its
        // result comes back through onUserInfoLoaded.
        userInfoPresenter.loadUserInfo();
        authHelper.setAuthListener(null);
        authHelper.quitLoginPage();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
