/*
 * Asks the user to agree to the user agreement and the privacy policy, showing both titles as
 * tappable spans inside one sentence. Cancel dismisses on its own. Confirm only calls the listener
 * and leaves dismissing to the caller. Views are bound in onCreate, so setOnDialogClickListener
 * must be called after show().
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.widget.MyClickText;

public class AgreePolicyDialog extends Dialog {



    @BindView(R.id.tv_dialogagreepolicy_desc)
    TextView tvDialogagreepolicyDesc;
    @BindView(R.id.tv_dialogagreepolicy_cancel)
    TextView tvDialogagreepolicyCancel;
    @BindView(R.id.tv_dialogagreepolicy_confirm)
    TextView tvDialogagreepolicyConfirm;

    private FragmentActivity context;

    public AgreePolicyDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    private void initPolicy(){
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》与《隐私政策》");
        // The integer argument, 0 here and 1 below, is the only difference between the two span
        // objects.
        MyClickText userProtocol = new MyClickText(context, 0); //点击事件
        MyClickText privacy = new MyClickText(context, 1); //点击事件

        // The offsets cover the bracketed titles. The first 《 is at 7 and its 》 at 12, so the
        // exclusive end is 13. The second title runs from 14 to 19 and ends at 20, the string's
        // length. Changing the text means recomputing all four offsets.
        spannableString.setSpan(userProtocol, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacy, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps inside a TextView to clickable spans in its
        // text. Without it, the spans would behave as plain styled text.
        tvDialogagreepolicyDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDialogagreepolicyDesc.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_policy);

        ButterKnife.bind(this);
        initPolicy();

        tvDialogagreepolicyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }


    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        if (listener != null) {
            tvDialogagreepolicyConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike cancel, this does not dismiss: the dialog stays showing until the
                    // caller closes it.
                    listener.onConfirmClick();
                }
            });
            
        }
    }

    public interface MyDialogClickListener {
        void onConfirmClick();
    }

}
