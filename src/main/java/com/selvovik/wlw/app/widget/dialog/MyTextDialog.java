/*
 * Shows a message dialog with an optional top image, an optional title, body text, and either one
 * ok button or a cancel/confirm row, all filled in by the caller. onCreate inflates the layout and
 * binds the view fields through ButterKnife. setDialogData and setOnDialogClickListener therefore
 * only work after the dialog has been created, for example after show(). initWindow is not called
 * by the class itself; a caller who wants a full-width dialog anchored to the bottom must call it.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;

/**
 * 带文字dialog
 */

public class MyTextDialog extends Dialog {

    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them from the inflated
     * layout.
     */
    @BindView(R.id.ll_mytextdialog_top)
    LinearLayout llMytextdialogTop;
    @BindView(R.id.iv_mytextdialog_top)
    ImageView ivMytextdialogTop;
    @BindView(R.id.tv_mytextdialog_title)
    TextView tvMytextdialogTitle;
    @BindView(R.id.tv_mytextdialog_desc)
    TextView tvMytextdialogDesc;
    @BindView(R.id.tv_mytextdialog_ok)
    TextView tvMytextdialogOk;
    @BindView(R.id.tv_mytextdialog_cancel)
    TextView tvMytextdialogCancel;
    @BindView(R.id.tv_mytextdialog_confirm)
    TextView tvMytextdialogConfirm;
    @BindView(R.id.ll_mytextdialog_bottom)
    LinearLayout llMytextdialogBottom;


    private Context context;

    public MyTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    //设置window属性
    public void initWindow() {
        Window window = getWindow(); //得到对话框的窗口
        // The width change only reaches the window once the params are passed back through
        // setAttributes.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        //设置动画
        window.setWindowAnimations(R.style.DialogBottomAnim);
        //设置位置
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_text);
        // Binding must come after setContentView, because the binder looks the ids up in the
        // content that setContentView has just inflated.
        ButterKnife.bind(this);
    }

    /**
     * 设置dialog数据
     */
    public void setDialogData(int resId, String title, String contentStr, String okStr, String cancelStr, String confirmStr) {
        // A resId of 0 means no image, so the whole top container is hidden, not just the
        // ImageView.
        if (resId == 0) {
            llMytextdialogTop.setVisibility(View.GONE);
        } else {
            ivMytextdialogTop.setImageResource(resId);
            llMytextdialogTop.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for both null and "", so either value hides the title.
        if (TextUtils.isEmpty(title)) {
            tvMytextdialogTitle.setVisibility(View.GONE);
        } else {
            tvMytextdialogTitle.setVisibility(View.VISIBLE);
            tvMytextdialogTitle.setText(title);
        }
        // The body text is always set, with no visibility check.
        tvMytextdialogDesc.setText(contentStr);
        // okStr alone picks the button layout. For example, "OK" shows the single button and hides
        // the bottom row, so cancelStr and confirmStr are ignored. A null or "" okStr shows the
        // cancel/confirm row instead.
        if (!TextUtils.isEmpty(okStr)) {
            tvMytextdialogOk.setText(okStr);
            tvMytextdialogOk.setVisibility(View.VISIBLE);
            llMytextdialogBottom.setVisibility(View.GONE);
        } else {
            tvMytextdialogCancel.setText(cancelStr);
            tvMytextdialogConfirm.setText(confirmStr);
            tvMytextdialogOk.setVisibility(View.GONE);
            llMytextdialogBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnDialogClickListener(MyDialogClickListener listener) {
        // A null listener returns without touching the buttons, so any listeners attached earlier
        // stay in place.
        if (listener == null) {
            return;
        }
        // None of these handlers dismisses the dialog; the listener has to do that itself.
        tvMytextdialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClick();
            }
        });
        tvMytextdialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClick();
            }
        });
        tvMytextdialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirmClick();
            }
        });
    }

    /**
     * onOkClick serves the single-button layout; onCancelClick and onConfirmClick serve the
     * two-button row.
     */
    public interface MyDialogClickListener {
        void onOkClick();

        void onCancelClick();

        void onConfirmClick();
    }
}
