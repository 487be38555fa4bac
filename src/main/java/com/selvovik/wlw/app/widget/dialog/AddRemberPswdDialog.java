/*
 * Collects a password in a full-width, bottom-anchored dialog and hands the trimmed text to a
 * listener. Cancel is wired in onCreate and only dismisses. OK is wired only through
 * setOnDialogClickListener, which must follow show() because ButterKnife fills the view fields in
 * onCreate. An empty entry keeps the dialog open and shows a toast instead of calling the
 * listener.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.ToastUtils;

public class AddRemberPswdDialog extends Dialog {



    @BindView(R.id.ed_dialogaddremberpswd_input)
    EditText etDialogaddremberpswdInput;
    @BindView(R.id.tv_dialogaddremberpswd_cancel)
    TextView tvDialogaddremberpswdCancel;
    @BindView(R.id.tv_dialogaddremberpswd_ok)
    TextView tvDialogaddremberpswdOk;

    /**
     * Serves as the Context for the validation toast.
     */
    private FragmentActivity context;

    public AddRemberPswdDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_rember_pswd);

        ButterKnife.bind(this);
        initWindow();

        // Cancel does not involve the listener, so it works even when no listener was ever set.
        tvDialogaddremberpswdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        if (listener != null) {
            tvDialogaddremberpswdOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trim makes input of only spaces count as empty. For example, "  " becomes ""
                    // and is rejected below, while " ab " is passed on as "ab".
                    String pswd = etDialogaddremberpswdInput.getText().toString().trim();

                    if (TextUtils.isEmpty(pswd)) {
                        // The toast asks the user to enter a password, and the dialog stays open
                        // for another try.
                        ToastUtils.showToast(context, "请输入密码");
                        return;
                    }

                    // The listener receives the trimmed value before the dialog is dismissed.
                    listener.onOkClick(pswd);
                    dismiss();
                }
            });
            
        }
    }

    public interface MyDialogClickListener {
        void onOkClick(String pswd);
    }


}
