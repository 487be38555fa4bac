/*
 * Assigns AddRemberAduitDialog's description and OK text view fields for ButterKnife, and releases
 * them again. Lookups run against the dialog's decor view unless another root view is passed.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class AddRemberAduitDialog_ViewBinding implements Unbinder {
    private AddRemberAduitDialog target;

    @UiThread
    public AddRemberAduitDialog_ViewBinding(AddRemberAduitDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRemberAduitDialog_ViewBinding(AddRemberAduitDialog target, View source) {
        this.target = target;

        // Both lookups are required. A missing id, or a view that is not a TextView, throws with
        // the field's name in the message.
        target.tvDialogaddremberaduitDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialogaddremberaduit_desc, "field 'tvDialogaddremberaduitDesc'", TextView.class);
        target.tvDialogaddremberaduitOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogaddremberaduit_ok, "field 'tvDialogaddremberaduitOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemberAduitDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind hits the exception above
        // instead of clearing the fields twice.
        this.target = null;

        target.tvDialogaddremberaduitDesc = null;
        target.tvDialogaddremberaduitOk = null;
    }
}
