/*
 * Shows the app's protocol text, built by SpannableUtils, in a dialog with agree and reject
 * choices. Both choices dismiss the dialog first and then report to the listener, so the caller's
 * code runs after the dialog has been dismissed. Views are bound in onCreate, so the listener must
 * be set after show(). With a null listener, neither button gets a handler.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.utils.span.SpannableUtils;

public class AppProtocolDialog extends Dialog {



    @BindView(R.id.tv_dialogapppolicy_desc)
    TextView tvdialogapppolicyDesc;
    @BindView(R.id.tv_dialogapppolicy_agree)
    TextView tvdialogapppolicyAgree;
    @BindView(R.id.tv_dialogapppolicy_reject)
    TextView tvdialogapppolicyReject;

    private FragmentActivity context;

    public AppProtocolDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    private void initPolicy(){
        // Built from the activity context. The movement method set below lets any clickable spans
        // in this text receive taps.
        SpannableStringBuilder spannableString = SpannableUtils.getMainProtocolText(context);

        tvdialogapppolicyDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvdialogapppolicyDesc.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_policy);

        ButterKnife.bind(this);
        initPolicy();

    }


    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        if (listener != null) {
            tvdialogapppolicyAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because dismiss comes before the callback, a callback that opens another
                    // dialog or finishes the activity does so after this dialog has been
                    // dismissed.
                    dismiss();
                    listener.onAgreeClick();
                }
            });
            tvdialogapppolicyReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onRejectClick();
                }
            });
            
        }
    }

    public interface MyDialogClickListener {
        void onAgreeClick();

        void onRejectClick();
    }

}
