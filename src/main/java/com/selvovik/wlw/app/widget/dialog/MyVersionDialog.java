/*
 * Shows an app-update prompt built from a VersionBean: the version number, optional release notes,
 * and a cancel button unless the update is forced. The ok button's action depends on the type
 * field at click time. It calls the listener until setProgressData stores type 3, and after that
 * it installs the APK at the stored path. View fields exist only after onCreate, so
 * setOnDialogClickListener and setProgressData must be called after show().
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.MyApplication;
import com.selvovik.wlw.app.utils.ToolUtils;
import com.selvovik.wlw.bean.VersionBean;

/**
 * 版本更新的dialog
 */

public class MyVersionDialog extends Dialog {

    @BindView(R.id.tv_myversiondialog_title)
    TextView tvMyversiondialogTitle;
    @BindView(R.id.tv_myversiondialog_code)
    TextView tvMyversiondialogCode;
    @BindView(R.id.tv_myversiondialog_text)
    TextView tvMyversiondialogText;
    @BindView(R.id.tv_myversiondialog_ok)
    TextView tvMyversiondialogOk;
    @BindView(R.id.tv_myversiondialog_cancel)
    TextView tvMyversiondialogCancel;

    private Context mContext;
    private VersionBean mVersionBean;
    /**
     * Stays 0 until setProgressData sets it; only the value 3 changes what the ok button does.
     */
    private int type;
    /**
     * The APK location handed to ToolUtils.installAPK when type is 3.
     */
    private String path;

    public MyVersionDialog(Context context, int themeResId, VersionBean versionBean) {
        super(context, themeResId);
        mContext = context;
        // The bean must not be null, since onCreate reads it without a check.
        mVersionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version);
        ButterKnife.bind(this);
        //数据
        String versionNum = mVersionBean.getVersionNum();
        String versionInfo = mVersionBean.getVersionInfo();
        int forcedUpdate = mVersionBean.getForcedUpdate();

        if (!TextUtils.isEmpty(versionInfo)) {
            tvMyversiondialogText.setText(versionInfo);
            tvMyversiondialogText.setVisibility(View.VISIBLE);
        } else {
            tvMyversiondialogText.setVisibility(View.GONE);
        }
        // For example, versionNum "2.1" shows as "V2.1". String concatenation turns a null value
        // into "Vnull".
        tvMyversiondialogCode.setText("V" + versionNum);
        // Only 1 counts as forced; any other value keeps the cancel button visible.
        if (forcedUpdate == 1) {
            tvMyversiondialogCancel.setVisibility(View.GONE);
        } else {
            tvMyversiondialogCancel.setVisibility(View.VISIBLE);
        }
    }

    public void setOnDialogClickListener(MyDialogClickListener listener) {
        // With a null listener no click handler is installed, so the ok button does nothing even
        // when type is 3.
        if (listener == null) {
            return;
        }
        tvMyversiondialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type and path are read when the click happens, so a later setProgressData call
                // changes what this handler does.
                if (type == 3) {
                    ToolUtils.installAPK(MyApplication.getInstance(), path);
                } else {
                    listener.onOkClick();
                }
            }
        });
        tvMyversiondialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is told about the cancel.
                dismiss();
                listener.onCancelClick();
            }
        });
    }

    /**
     * 设置下载进度
     */
    public void setProgressData(int type, String str, boolean enabled, String path) {
        // Passing enabled as false stops the ok button from taking clicks, for example while a
        // download is still running.
        tvMyversiondialogOk.setText(str);
        tvMyversiondialogOk.setEnabled(enabled);
        this.type = type;
        this.path = path;
        // The cancel button stays hidden from here on, whatever forcedUpdate was.
        tvMyversiondialogCancel.setVisibility(View.GONE);
    }

    public interface MyDialogClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
