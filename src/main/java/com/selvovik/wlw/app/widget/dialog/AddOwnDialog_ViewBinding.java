/*
 * Fills and clears AddOwnDialog's OK text view field for ButterKnife. The one-argument constructor
 * searches the dialog window's decor view, and the two-argument one searches any root view it is
 * given. unbind nulls the field and may run only once.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class AddOwnDialog_ViewBinding implements Unbinder {
    private AddOwnDialog target;

    @UiThread
    public AddOwnDialog_ViewBinding(AddOwnDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddOwnDialog_ViewBinding(AddOwnDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the layout lacks this id or the view
        // found is not a TextView.
        target.tvDialogaddownOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogaddown_ok, "field 'tvDialogaddownOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOwnDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDialogaddownOk = null;
    }
}
