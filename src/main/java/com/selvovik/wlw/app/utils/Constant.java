package com.selvovik.wlw.app.utils;

/**
 * App-wide constants. The web paths are relative to HxUtils.getBaseUrl().
 */
public class Constant {

    /**
     * true points HxUtils.getBaseUrl() at the test server.
     */
    public static final boolean isTest = false;

    //分页每页条数
    public static final int pageSize = 10;

    //短信验证码倒计时（毫秒）
    public static final long smsTime = 60000L;

    //用户协议
    public static final String web_url_agreement = "h5/agreement.html";

    //隐私政策
    public static final String web_url_policy = "h5/policy.html";

    //分享App下载二维码
    public static final String url_share_app_code = "h5/share_app_code.png";
}
