/*
 * Wires the five action views of a DeviceMoreDialog. Each view is looked up by id, cast to
 * TextView and stored in the matching dialog field, then given a click listener that calls the
 * dialog's onViewClicked. unbind clears those fields and detaches every listener, using the view
 * references kept in this object. The dialog's layout must already be inflated, because every
 * lookup is required.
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

public class DeviceMoreDialog_ViewBinding implements Unbinder {
  private DeviceMoreDialog target;

  /**
   * Each of these five fields holds one action view so unbind can remove its listener; the
   * constructor sets which field holds which view, and that pairing does not follow declaration
   * order.
   */
  private View view2131231591;

  private View view2131231590;

  private View view2131231589;

  private View view2131231588;

  private View view2131231587;

  @UiThread
  public DeviceMoreDialog_ViewBinding(DeviceMoreDialog target) {
    // Searches from the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMoreDialog_ViewBinding(final DeviceMoreDialog target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because this view serves both a field and a click method;
    // either step throws if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_dialogdevicemore_invite, "field 'tvDialogdevicemoreInvite' and method 'onViewClicked'");
    target.tvDialogdevicemoreInvite = Utils.castView(view, R.id.tv_dialogdevicemore_invite, "field 'tvDialogdevicemoreInvite'", TextView.class);
    view2131231591 = view;
    // Each listener is debounced, so rapid repeat taps are filtered before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogdevicemore_aduit, "field 'tvDialogdevicemoreAduit' and method 'onViewClicked'");
    target.tvDialogdevicemoreAduit = Utils.castView(view, R.id.tv_dialogdevicemore_aduit, "field 'tvDialogdevicemoreAduit'", TextView.class);
    // The audit view goes into view2131231587, not the next declared field; unbind reads the same
    // field, so any edit must keep this pairing consistent.
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogdevicemore_edit, "field 'tvDialogdevicemoreEdit' and method 'onViewClicked'");
    target.tvDialogdevicemoreEdit = Utils.castView(view, R.id.tv_dialogdevicemore_edit, "field 'tvDialogdevicemoreEdit'", TextView.class);
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogdevicemore_delete, "field 'tvDialogdevicemoreDelete' and method 'onViewClicked'");
    target.tvDialogdevicemoreDelete = Utils.castView(view, R.id.tv_dialogdevicemore_delete, "field 'tvDialogdevicemoreDelete'", TextView.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogdevicemore_close, "field 'tvDialogdevicemoreClose' and method 'onViewClicked'");
    target.tvDialogdevicemoreClose = Utils.castView(view, R.id.tv_dialogdevicemore_close, "field 'tvDialogdevicemoreClose'", TextView.class);
    view2131231588 = view;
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
    DeviceMoreDialog target = this.target;
    // target is cleared right after the check, so any later call trips it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogdevicemoreInvite = null;
    target.tvDialogdevicemoreAduit = null;
    target.tvDialogdevicemoreEdit = null;
    target.tvDialogdevicemoreDelete = null;
    target.tvDialogdevicemoreClose = null;

    // Removing the listeners drops the references to the dialog captured by the anonymous listener
    // classes.
    view2131231591.setOnClickListener(null);
    view2131231591 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
  }
}
