/*
 * Popup that shows two values given at construction, each rounded to two decimals, together with
 * the current date and time. It hides the given ImageView whenever it closes.
 */
package com.selvovik.wlw.app.widget.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToolUtils;

/**
 * 今日总处理量
 */
public class DeviceTodayPopWindow extends PopupWindow {
    private Context activity;
    private float value1;
    private float value2;
    public ImageView ivLogo;
    public View view;

    public DeviceTodayPopWindow(Context activity, float value1, float value2, ImageView ivLogo) {
        this.activity = activity;
        this.value1 = value1;
        this.value2 = value2;
        this.ivLogo = ivLogo;
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every close, including Back while focused, hides ivLogo, so ivLogo must be non-null.
        ivLogo.setVisibility(View.INVISIBLE);
    }

    public void initView() {
        this.view = View.inflate(activity, R.layout.popupwindow_device_today, null);
        TextView tvTime = view.findViewById(R.id.tv_popwindowdevicetoday_time);
        TextView tvValue1 = view.findViewById(R.id.tv_popwindowdevicetoday_value1);
        TextView tvValue2 = view.findViewById(R.id.tv_popwindowdevicetoday_value2);

        // The time is read once here, so it shows when the popup was built, not when it is shown.
        tvTime.setText(ToolUtils.getCurrentDateTime());
        tvValue1.setText(ToolUtils.save2Decimal(value1));
        tvValue2.setText(ToolUtils.save2Decimal(value2));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the window gets key events, which lets Back close it through the dismiss
        // override.
        setFocusable(true);
        setTouchable(true);
        update();
        setAnimationStyle(R.style.popwin_anim_style);
    }

}
