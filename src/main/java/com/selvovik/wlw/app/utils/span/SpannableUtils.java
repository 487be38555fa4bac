/*
 * Builds the consent text shown to the user as one styled SpannableStringBuilder: an opening line
 * with the app name, two link pieces in the button color that open the user agreement and privacy
 * policy web pages through RouteUtils, and then the explanatory paragraphs. The text is assembled
 * through a SpannableStringUtils builder chain. NoLineClickSpan is the shared base for both link
 * spans.
 */
package com.selvovik.wlw.app.utils.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.Constant;
import com.selvovik.wlw.app.utils.RouteUtils;

public class SpannableUtils {

    /**
     * The result carries ClickableSpans, so taps only reach them if the TextView that shows it
     * handles link movement.
     */
    public static SpannableStringBuilder getMainProtocolText(Context mContext){


        String app_name = mContext.getString(R.string.app_name);

        return new SpannableStringUtils(mContext)
                .getBuilder("感谢您选择"+app_name+"App！\n为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读")
                .append("《用户协议》")
                .setForegroundColor(mContext.getResources().getColor(R.color.col_app_btn))
                .setClickSpan(
                        new NoLineClickSpan() {
                            // Each anonymous span captures mContext, so the returned text holds a
                            // reference to that context for as long as it lives.
                            @Override
                            public void onClick(@NonNull View view) {
                                RouteUtils.toWebPage(mContext,"用户协议", Constant.web_url_agreement);
                            }
                        }
                )
                .append("与")
                .append("《隐私政策》")
                .setForegroundColor(mContext.getResources().getColor(R.color.col_app_btn))
                .setClickSpan(
                        new NoLineClickSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                RouteUtils.toWebPage(mContext,"隐私政策", Constant.web_url_policy);
                            }
                        }
                )
                .append("，以帮助您了解我们对您的个人信息的收集保存/使用/对外提供/保护等情况以及您享有的相关权利。\n" +
                        "1.在您正常注册和登录的浏览状态下，为向您提供信息的设备信息相关服务功能及安全保障功能，我们可能会申请您的设备权限、存储权限\n" +
                        "2.为向您提供登录功能，我们将收集您的手机号信息；我们将收集您的设备信息、日志信息及设备所在位置信息（包括您授权我们获取的地理位置信息）；为向您提供信息扫描、添加设备等功能，我们可能会申请您的相机、相册、麦克风权限，以实现您个人信息头像等可以进行上传修改。\n" +
                        "3.我们仅会根据您使用我们产品与服务的具体功能需要，收集必要的用户信息。您的系统权限（包括相机、相册、麦克风等）仅在您的授权同意后，在您授权的范围内进行访问\n" +
                        "4.未经您的授权同意，我们不会和任何第三方共享您的个人信息。我们的产品中接入的第三方SDK类服务商的具体信息，请您查阅隐私政策。\n" +
                        "5.自启动和关联启动：我们的应用为集成友盟，用于唯一标识设备，以便提供设备应用性能监控服务；通过采集位置信息提供反作弊服务，剔除作弊设备，排查应用性能崩溃原因。\n" +
                        "6.友盟会获取设备信息:IMEI/MAC/AndroidID/OAID/IDFA/OpenUD/ID/GUID/SIM卡/IMSI/ICCID/地理位置、软件安装列表（应用软件列表）、剪切板等。\n" +
                        "7.您可以在我们的产品中访问更正、删除您的个人信息并管理您的授权。\n" +
                        "如您对以上协议有任何疑问，可通过意见反馈或发邮件至feedback@mail.example与我们联系。\n" +
                        "如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！")
                .create();

    }

    /**
     * Abstract so each use supplies its own onClick, and only the drawing is shared.
     */
    public static abstract class NoLineClickSpan extends ClickableSpan{

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link color and underline are never applied; the
            // link color comes from the foreground color set on that piece.
            ds.setUnderlineText(false);
        }
    }

}
