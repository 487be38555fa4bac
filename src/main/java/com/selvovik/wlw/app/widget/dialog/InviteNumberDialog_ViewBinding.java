/*
 * Connects an InviteNumberDialog to its layout. The title view goes into a field only. The cancel
 * and ok views go into fields and also get debounced listeners that call the dialog's
 * onViewClicked. unbind undoes this once: it nulls the three fields, detaches both listeners and
 * throws on any repeat call.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class InviteNumberDialog_ViewBinding implements Unbinder {
  private InviteNumberDialog target;

  private View view2131231594;

  private View view2131231595;

  @UiThread
  public InviteNumberDialog_ViewBinding(InviteNumberDialog target) {
    // Searches from the window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteNumberDialog_ViewBinding(final InviteNumberDialog target, View source) {
    this.target = target;

    View view;
    // Throws an exception if the title id is missing or the view is not a TextView.
    target.tvDialoginvitenumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialoginvitenumber_title, "field 'tvDialoginvitenumberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialoginvitenumber_cancel, "field 'tvDialoginvitenumberCancel' and method 'onViewClicked'");
    target.tvDialoginvitenumberCancel = Utils.castView(view, R.id.tv_dialoginvitenumber_cancel, "field 'tvDialoginvitenumberCancel'", TextView.class);
    // Holds the cancel view so unbind can clear its listener; view2131231595 does the same for ok.
    view2131231594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialoginvitenumber_ok, "field 'tvDialoginvitenumberOk' and method 'onViewClicked'");
    target.tvDialoginvitenumberOk = Utils.castView(view, R.id.tv_dialoginvitenumber_ok, "field 'tvDialoginvitenumberOk'", TextView.class);
    view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialoginvitenumberTitle = null;
    target.tvDialoginvitenumberCancel = null;
    target.tvDialoginvitenumberOk = null;

    view2131231594.setOnClickListener(null);
    view2131231594 = null;
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
  }
}
