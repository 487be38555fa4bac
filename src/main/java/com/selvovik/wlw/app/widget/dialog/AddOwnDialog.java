/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a single OK text view that
 * reports a tap to a listener from the caller and then closes the dialog. ButterKnife.bind fills
 * the view field in onCreate, and show() is what triggers onCreate. So setOnDialogClickListener
 * must run after the dialog has been shown; called earlier, it would dereference a still-null
 * field.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.wlw.R;

public class AddOwnDialog extends Dialog {



    @BindView(R.id.tv_dialogaddown_ok)
    TextView tvDialogaddownOk;

    private FragmentActivity context;

    public AddOwnDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 初始化弹出框窗口
     */
    public void initWindow() {
        //获取window
        Window window = getWindow();
        // Setting the width to MATCH_PARENT through the window attributes stretches the dialog
        // across the screen. Bottom gravity and the DialogBottomAnim style then place it at the
        // lower edge.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_own);

        // Binding must come before initWindow and before any listener setup, because
        // tvDialogaddownOk stays null until this call.
        ButterKnife.bind(this);
        initWindow();


    }


    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        // A null listener is ignored, so the OK view gets no click handler and tapping it does
        // nothing.
        if (listener != null) {
            tvDialogaddownOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, so the listener still sees the dialog as
                    // showing.
                    listener.onOkClick();
                    dismiss();
                }
            });
            
        }
    }

    public interface MyDialogClickListener {
        void onOkClick();
    }



}
