/*
 * A drop-down popup offering two actions, each reported to the listener as a number: 1 for the
 * scan row and 2 for the manual row. initView inflates the layout and sets up the window. select
 * closes the window before calling the listener. A tap outside closes the window without any
 * callback.
 */
package com.selvovik.wlw.app.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selvovik.wlw.R;

/**
 * 添加设备下拉弹窗：扫一扫 (type 1) or 手动添加 (type 2).
 */
public class DeviceAddPopWindow extends PopupWindow {
    private Activity activity;
    private OnSelectClickListener onSelectClickListener;

    public interface OnSelectClickListener {
        void onSelectClick(int type);
    }

    public DeviceAddPopWindow(Activity activity) {
        this.activity = activity;
        // A PopupWindow shows nothing without a content view, so it is built right away.
        initView();
    }

    /**
     * Runs from the constructor. Calling it again builds a new content view with new click
     * handlers.
     */
    public void initView() {
        View view = View.inflate(activity, R.layout.popupwindow_device_add, null);
        View tvScan = view.findViewById(R.id.tv_popwindowdeviceadd_scan);
        View tvInput = view.findViewById(R.id.tv_popwindowdeviceadd_input);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window takes key input, so the back key closes it.
        setFocusable(true);
        setTouchable(true);
        // Outside touches dismiss the popup, and no listener is told.
        setOutsideTouchable(true);
        // A background lets a tap outside close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popwin_anim_style);

        // A row closes the popup, then reports its type when a listener is set.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(1);
            }
        });
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(2);
            }
        });
    }

    private void select(int type) {
        dismiss();
        if (onSelectClickListener != null) {
            onSelectClickListener.onSelectClick(type);
        }
    }

    /**
     * May be set or cleared at any time; with null, a tap on a row only closes the popup.
     */
    public void setOnItemClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
