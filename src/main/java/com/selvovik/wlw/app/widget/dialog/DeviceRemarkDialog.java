/*
 * Lets the user edit a remark in a text field prefilled with the value given to the constructor,
 * then cancel or confirm. Confirm reads the trimmed text and hands it to the registered
 * OnClickRemarkListener if there is one. The dialog closes in both cases.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.wlw.R;

public class DeviceRemarkDialog extends Dialog {

    @BindView(R.id.et_dialogdeviceremark_nick)
    EditText etDialogdeviceremarkNick;
    @BindView(R.id.tv_dialogdeviceremark_cancel)
    TextView tvDialogdeviceremarkCancel;
    @BindView(R.id.tv_dialogdeviceremark_confirm)
    TextView tvDialogdeviceremarkConfirm;

    private FragmentActivity context;

    private String projectRemark;

    private OnClickRemarkListener onClickRemarkListener;

    public DeviceRemarkDialog(FragmentActivity context, int themeResId, String projectRemark) {
        super(context, themeResId);
        this.context = context;
        this.projectRemark = projectRemark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_remark);
        ButterKnife.bind(this);
        // A null or empty remark leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(projectRemark)) {
            etDialogdeviceremarkNick.setText(projectRemark);
        }
    }

    @OnClick({R.id.tv_dialogdeviceremark_cancel, R.id.tv_dialogdeviceremark_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialogdeviceremark_cancel:
                this.dismiss();
                break;
            case R.id.tv_dialogdeviceremark_confirm:
                // Trimming turns "  Pump A  " into "Pump A", and input made only of spaces into an
                // empty string, which is still passed on.
                String remark = etDialogdeviceremarkNick.getText().toString().trim();
                // Without a listener, confirm only closes the dialog and the text is discarded.
                if (onClickRemarkListener != null) {
                    onClickRemarkListener.onClickRemarkClick(remark);
                }
                // Dismissal comes after the callback, so the listener runs before dismiss is
                // called.
                this.dismiss();
                break;
        }

    }

    public interface OnClickRemarkListener {
        void onClickRemarkClick(String remark);
    }

    public void setOnClickRemarkListener(OnClickRemarkListener onClickRemarkListener) {
        this.onClickRemarkListener = onClickRemarkListener;
    }
}
