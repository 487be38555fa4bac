/*
 * Binds AgreePolicyDialog's description, cancel and confirm text views into its fields for
 * ButterKnife, and nulls them on unbind. By default the views are looked up in the dialog window's
 * decor view, which holds the content once setContentView has run. unbind is single-use and throws
 * if repeated.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class AgreePolicyDialog_ViewBinding implements Unbinder {
    private AgreePolicyDialog target;

    @UiThread
    public AgreePolicyDialog_ViewBinding(AgreePolicyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreePolicyDialog_ViewBinding(AgreePolicyDialog target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, with the field's name in the message.
        target.tvDialogagreepolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialogagreepolicy_desc, "field 'tvDialogagreepolicyDesc'", TextView.class);
        target.tvDialogagreepolicyCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialogagreepolicy_cancel, "field 'tvDialogagreepolicyCancel'", TextView.class);
        target.tvDialogagreepolicyConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialogagreepolicy_confirm, "field 'tvDialogagreepolicyConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreePolicyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDialogagreepolicyDesc = null;
        target.tvDialogagreepolicyCancel = null;
        target.tvDialogagreepolicyConfirm = null;
    }
}
