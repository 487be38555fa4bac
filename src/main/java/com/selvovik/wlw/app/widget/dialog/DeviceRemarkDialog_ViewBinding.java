/*
 * Ties a DeviceRemarkDialog to its layout. The text field is bound to a field only. Cancel and
 * confirm are bound both to fields and to debounced click listeners that call the dialog's
 * onViewClicked. unbind nulls all three fields and detaches both listeners, and may be called only
 * once.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class DeviceRemarkDialog_ViewBinding implements Unbinder {
  private DeviceRemarkDialog target;

  private View view2131231592;

  private View view2131231593;

  @UiThread
  public DeviceRemarkDialog_ViewBinding(DeviceRemarkDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRemarkDialog_ViewBinding(final DeviceRemarkDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText.
    target.etDialogdeviceremarkNick = Utils.findRequiredViewAsType(source, R.id.et_dialogdeviceremark_nick, "field 'etDialogdeviceremarkNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialogdeviceremark_cancel, "field 'tvDialogdeviceremarkCancel' and method 'onViewClicked'");
    target.tvDialogdeviceremarkCancel = Utils.castView(view, R.id.tv_dialogdeviceremark_cancel, "field 'tvDialogdeviceremarkCancel'", TextView.class);
    // Kept only so unbind can detach the cancel listener; view2131231593 plays the same role for
    // confirm.
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogdeviceremark_confirm, "field 'tvDialogdeviceremarkConfirm' and method 'onViewClicked'");
    target.tvDialogdeviceremarkConfirm = Utils.castView(view, R.id.tv_dialogdeviceremark_confirm, "field 'tvDialogdeviceremarkConfirm'", TextView.class);
    view2131231593 = view;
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
    DeviceRemarkDialog target = this.target;
    // A second call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDialogdeviceremarkNick = null;
    target.tvDialogdeviceremarkCancel = null;
    target.tvDialogdeviceremarkConfirm = null;

    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
  }
}
