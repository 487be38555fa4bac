/*
 * Shows a full-width sheet at the bottom of the screen with invite, audit, edit, delete and close
 * actions, hiding some of them according to the userStatus passed to the constructor. onCreate
 * inflates the layout, binds the views, applies the window settings and then the visibility rules.
 * Each action click dismisses the dialog. Every action except close is then forwarded to the
 * OnClickItemListener that the caller registers through setOnClickItemListener.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.wlw.R;

public class DeviceMoreDialog extends Dialog {

    @BindView(R.id.tv_dialogdevicemore_invite)
    TextView tvDialogdevicemoreInvite;
    @BindView(R.id.tv_dialogdevicemore_aduit)
    TextView tvDialogdevicemoreAduit;
    @BindView(R.id.tv_dialogdevicemore_edit)
    TextView tvDialogdevicemoreEdit;
    @BindView(R.id.tv_dialogdevicemore_delete)
    TextView tvDialogdevicemoreDelete;
    @BindView(R.id.tv_dialogdevicemore_close)
    TextView tvDialogdevicemoreClose;

    /**
     * Fixed at construction and read only in onCreate; only the values 1, 2 and 3 change
     * visibility.
     */
    private int userStatus;

    private FragmentActivity context;

    private OnClickItemListener onClickItemListener;

    public DeviceMoreDialog(FragmentActivity context, int themeResId, int userStatus) {
        super(context, themeResId);
        this.context = context;
        this.userStatus = userStatus;
    }

    //初始化布局窗口大小
    public void initWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.DialogBottomAnim);  //设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_more);

        // Binding must follow setContentView, since the annotated fields are looked up in the
        // inflated layout, and must come before the visibility block that uses those fields.
        ButterKnife.bind(this);
        initWindow();

        // 根据 userStatus 显示可用的操作项
        if (userStatus == 1) {
            tvDialogdevicemoreInvite.setVisibility(View.VISIBLE);
            tvDialogdevicemoreAduit.setVisibility(View.VISIBLE);
            tvDialogdevicemoreEdit.setVisibility(View.VISIBLE);
            tvDialogdevicemoreDelete.setVisibility(View.VISIBLE);
        } else if (userStatus == 2) {
            tvDialogdevicemoreInvite.setVisibility(View.VISIBLE);
            tvDialogdevicemoreAduit.setVisibility(View.GONE);
            tvDialogdevicemoreEdit.setVisibility(View.VISIBLE);
            tvDialogdevicemoreDelete.setVisibility(View.VISIBLE);
        } else if (userStatus == 3) {
            tvDialogdevicemoreInvite.setVisibility(View.GONE);
            tvDialogdevicemoreAduit.setVisibility(View.GONE);
            tvDialogdevicemoreEdit.setVisibility(View.VISIBLE);
            tvDialogdevicemoreDelete.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_dialogdevicemore_invite, R.id.tv_dialogdevicemore_aduit, R.id.tv_dialogdevicemore_edit, R.id.tv_dialogdevicemore_delete, R.id.tv_dialogdevicemore_close})
    public void onViewClicked(View view) {

        // With no listener registered every click is ignored, close included, so the dialog stays
        // open.
        if (onClickItemListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_dialogdevicemore_invite:
                // Dismissing first means the listener runs after the dialog has begun closing.
                this.dismiss();
                onClickItemListener.onMoreInviteClick();
                break;
            case R.id.tv_dialogdevicemore_aduit:
                this.dismiss();
                onClickItemListener.onMoreAduitClick();

                break;
            case R.id.tv_dialogdevicemore_edit:
                this.dismiss();
                onClickItemListener.onMoreEditClick();

                break;
            case R.id.tv_dialogdevicemore_delete:
                this.dismiss();
                onClickItemListener.onMoreDeleteClick();

                break;
            case R.id.tv_dialogdevicemore_close:
                this.dismiss();
                break;
        }

    }

    /**
     * Must be set before the user taps an action; a later call replaces the previous listener.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * One callback per action; close has none because it only dismisses.
     */
    public interface OnClickItemListener {
        void onMoreInviteClick();

        void onMoreAduitClick();

        void onMoreEditClick();

        void onMoreDeleteClick();
    }

}
