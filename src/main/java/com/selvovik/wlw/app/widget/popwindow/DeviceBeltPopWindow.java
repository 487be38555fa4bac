/*
 * Popup that shows one value, passed in at construction and rounded to two decimals, and hides the
 * given ImageView whenever it closes.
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
 * 传动带
 */
public class DeviceBeltPopWindow extends PopupWindow {
    private Context activity;
    private float value;
    public ImageView ivLogo;
    public View view;

    public DeviceBeltPopWindow(Context activity, float value, ImageView ivLogo) {
        this.activity = activity;
        this.value = value;
        this.ivLogo = ivLogo;
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every close path, including Back while focused, so the caller's icon is hidden
        // each time; ivLogo must not be null.
        ivLogo.setVisibility(View.INVISIBLE);
    }

    public void initView() {
        view = View.inflate(activity, R.layout.popupwindow_device_belt, null);
        TextView tvValue = view.findViewById(R.id.tv_popwindowdevicebelt_value);


        // The value is fixed when the popup is built, so showing a new value needs a new instance.
        tvValue.setText(ToolUtils.save2Decimal(value));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        update();
        setAnimationStyle(R.style.popwin_anim_style);
    }

}
