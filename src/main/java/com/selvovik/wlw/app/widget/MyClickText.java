/*
 * A clickable span for a consent link: type 0 opens the user agreement page, and any other value
 * opens the privacy policy page. It draws in the app button color without an underline.
 */
package com.selvovik.wlw.app.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.Constant;
import com.selvovik.wlw.app.utils.RouteUtils;

public class MyClickText extends ClickableSpan {

    private FragmentActivity context;
    /**
     * 0 selects the agreement; every other value, including negatives, selects the policy.
     */
    private int type = 0;

    public MyClickText(FragmentActivity mContext, int type) {
        super();
        this.context = mContext;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (type == 0){
            RouteUtils.toWebPage(context,"用户协议", Constant.web_url_agreement);
        } else {
            RouteUtils.toWebPage(context,"隐私政策", Constant.web_url_policy);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link color and the underline first, and the next two lines override both,
        // so they must come after it.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.col_app_btn));
        ds.setUnderlineText(false);
    }
}
