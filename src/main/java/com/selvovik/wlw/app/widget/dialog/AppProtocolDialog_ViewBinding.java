/*
 * Looks up AppProtocolDialog's description, agree and reject text views and stores them in its
 * fields for ButterKnife; unbind releases them. Passing only the dialog makes the lookup search
 * its window's decor view.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class AppProtocolDialog_ViewBinding implements Unbinder {
    private AppProtocolDialog target;

    @UiThread
    public AppProtocolDialog_ViewBinding(AppProtocolDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppProtocolDialog_ViewBinding(AppProtocolDialog target, View source) {
        this.target = target;

        // All three lookups are required. A missing id or a view that is not a TextView throws
        // with the field's name.
        target.tvdialogapppolicyDesc = Utils.findRequiredViewAsType(source, R.id.tv_dialogapppolicy_desc, "field 'tvdialogapppolicyDesc'", TextView.class);
        target.tvdialogapppolicyAgree = Utils.findRequiredViewAsType(source, R.id.tv_dialogapppolicy_agree, "field 'tvdialogapppolicyAgree'", TextView.class);
        target.tvdialogapppolicyReject = Utils.findRequiredViewAsType(source, R.id.tv_dialogapppolicy_reject, "field 'tvdialogapppolicyReject'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppProtocolDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind throw instead of silently repeating the
        // work.
        this.target = null;

        target.tvdialogapppolicyDesc = null;
        target.tvdialogapppolicyAgree = null;
        target.tvdialogapppolicyReject = null;
    }
}
