/*
 * Shows a full-width, bottom-anchored dialog with a description line whose quoted part is
 * recoloured, plus an OK view that notifies a listener and then dismisses. onCreate binds the
 * views, sizes the window and builds the styled text. setOnDialogClickListener relies on that
 * binding, so it must be called only after the dialog has been shown.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class AddRemberAduitDialog extends Dialog {



    @BindView(R.id.tv_dialogaddremberaduit_desc)
    TextView tvDialogaddremberaduitDesc;
    @BindView(R.id.tv_dialogaddremberaduit_ok)
    TextView tvDialogaddremberaduitOk;

    private FragmentActivity context;

    public AddRemberAduitDialog(FragmentActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Stretches the window to MATCH_PARENT width, pins it to the bottom and applies the
     * DialogBottomAnim animation style. onCreate calls it right after binding.
     */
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
        setContentView(R.layout.dialog_add_rember_aduit);

        ButterKnife.bind(this);
        initWindow();

        // The text tells the user that the review result can be found under "Message Center—System
        // Messages".
        SpannableString spannableString = new SpannableString("审核结果请在“消息中心—系统消息”查看");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#20CC7C"));
        // Offsets are positions in that string. The opening quote sits at 6, so 7 is the first
        // quoted character, and the exclusive end 17 stops just before 查. Indices 7 to 16, the
        // quoted words and the closing quote, therefore take the colour. Any edit to the string
        // means recomputing both numbers.
        spannableString.setSpan(span,7,17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDialogaddremberaduitDesc.setText(spannableString);

    }


    public void setOnDialogClickListener(final MyDialogClickListener listener) {
        // With a null listener, OK is left without a click handler.
        if (listener != null) {
            tvDialogaddremberaduitOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
