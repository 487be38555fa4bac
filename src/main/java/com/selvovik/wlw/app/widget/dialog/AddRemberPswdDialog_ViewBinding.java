/*
 * Binds AddRemberPswdDialog's password EditText and its cancel and OK text views into the dialog's
 * fields for ButterKnife, and clears them on unbind. The one-argument constructor looks the views
 * up in the dialog window's decor view. unbind may be called only once.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class AddRemberPswdDialog_ViewBinding implements Unbinder {
    private AddRemberPswdDialog target;

    @UiThread
    public AddRemberPswdDialog_ViewBinding(AddRemberPswdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRemberPswdDialog_ViewBinding(AddRemberPswdDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is absent or the view has another type,
        // so the layout must contain all three views.
        target.etDialogaddremberpswdInput = Utils.findRequiredViewAsType(source, R.id.ed_dialogaddremberpswd_input, "field 'etDialogaddremberpswdInput'", EditText.class);
        target.tvDialogaddremberpswdCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialogaddremberpswd_cancel, "field 'tvDialogaddremberpswdCancel'", TextView.class);
        target.tvDialogaddremberpswdOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogaddremberpswd_ok, "field 'tvDialogaddremberpswdOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemberPswdDialog target = this.target;
        // A repeat call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etDialogaddremberpswdInput = null;
        target.tvDialogaddremberpswdCancel = null;
        target.tvDialogaddremberpswdOk = null;
    }
}
