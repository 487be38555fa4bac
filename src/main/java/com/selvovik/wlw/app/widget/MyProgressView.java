/*
 * A horizontal bar inflated from view_my_progress: two line views split the width by weight, and a
 * logo image serves as the anchor for popups. setProgress sizes and colors the segments. The two
 * popup methods create a popup, measure its layout separately and show it centred above the logo.
 * context and the child views are assigned only by the two-argument constructor.
 */
package com.selvovik.wlw.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToolUtils;
import com.selvovik.wlw.app.widget.popwindow.DeviceBeltPopWindow;
import com.selvovik.wlw.app.widget.popwindow.DeviceTodayPopWindow;

public class MyProgressView extends LinearLayout {

    private Context context;
    private View viLine1;
    private View viLine2;
    private ImageView ivLogo;

    public MyProgressView(Context context) {
        super(context);
    }

    /**
     * num is the first segment's share out of 100. For example, num 30 gives weights 30 and 70, so
     * the first segment takes 30% of the width. Both segments are 6dp tall. type 1 picks the first
     * drawable, and any other value picks the second.
     */
    public void setProgress(int num, int type) {

        // Width 0 lets the weight alone decide each segment's width.
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(
                0,
                ToolUtils.dip2px(context, 6f),
                num);
        viLine1.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(
                0,
                ToolUtils.dip2px(context, 6f),
                100 - num);
        viLine2.setLayoutParams(linearParams2);

        if (type == 1) {
            viLine1.setBackgroundResource(R.drawable.bg_bar_my_progress1);
        } else {
            viLine1.setBackgroundResource(R.drawable.bg_bar_my_progress2);
        }
    }

    public void setShowPop(float realityValue, float defaultValue){

        final PopupWindow popupWindow;
        popupWindow = new DeviceTodayPopWindow(context, realityValue, defaultValue, ivLogo);

        int[] location = new int[2];
        // The logo's screen coordinates become the base for the popup position.
        ivLogo.getLocationOnScreen(location);
        ivLogo.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This layout is inflated unattached only to learn its size, since the popup has not been
        // laid out yet.
        View view =  inflater.inflate(R.layout.popupwindow_device_today, null);
        // measure(0,0) passes UNSPECIFIED specs, so the size is the content's natural size.
        view.measure(0,0);

        // 计算popupWindow显示的坐标
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        // This centres the popup on the logo and puts its bottom edge at the logo's top. Example:
        // logo x 200, width 40, popup width 100 gives 200+20-50=170.
        int offsetX = location[0] + ivLogo.getWidth() / 2 - width / 2;
        int offsetY = location[1] - height;

        // 显示
        popupWindow.showAtLocation(ivLogo, Gravity.NO_GRAVITY, offsetX, offsetY);
    }

    /**
     * Same placement as setShowPop, but it shows the belt popup, which takes a single value.
     */
    public void setShowBeltPop(float value){

        final PopupWindow popupWindow;
        popupWindow = new DeviceBeltPopWindow(context, value, ivLogo);

        int[] location = new int[2];
        ivLogo.getLocationOnScreen(location);
        ivLogo.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =  inflater.inflate(R.layout.popupwindow_device_belt, null);
        view.measure(0,0);

        // 计算popupWindow显示的坐标
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int offsetX = location[0] + ivLogo.getWidth() / 2 - width / 2;
        int offsetY = location[1] - height;

        // 显示
        popupWindow.showAtLocation(ivLogo, Gravity.NO_GRAVITY, offsetX, offsetY);
    }


    public MyProgressView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;

        // Passing this as root attaches the inflated children to this view, so the lookups below
        // find them.
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_my_progress,this);
        viLine1 = parentView.findViewById(R.id.vi_myprogress_line1);
        viLine2 = parentView.findViewById(R.id.vi_myprogress_line2);
        ivLogo = parentView.findViewById(R.id.iv_myprogress_logo);

    }
}
