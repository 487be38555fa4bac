/*
 * Connects a DeviceCodeDialog to its layout. The constructor looks up four views by id into the
 * dialog's fields, and routes clicks on the close and ok views to the dialog's onViewClicked.
 * unbind reverses both steps. Every lookup is required, so this object must be built after the
 * dialog's content view is set.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DeviceCodeDialog_ViewBinding implements Unbinder {
  private DeviceCodeDialog target;

  private View view2131231001;

  private View view2131231563;

  /**
   * Searches from the window's decor view, so the dialog's window must already hold its layout.
   */
  @UiThread
  public DeviceCodeDialog_ViewBinding(DeviceCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceCodeDialog_ViewBinding(final DeviceCodeDialog target, View source) {
    this.target = target;

    View view;
    target.ivDevicecodePic = Utils.findRequiredViewAsType(source, R.id.iv_devicecode_pic, "field 'ivDevicecodePic'", RoundedImageView.class);
    target.tvDevicecodeName = Utils.findRequiredViewAsType(source, R.id.tv_devicecode_name, "field 'tvDevicecodeName'", TextView.class);
    target.tvDevicecodeCode = Utils.findRequiredViewAsType(source, R.id.tv_devicecode_code, "field 'tvDevicecodeCode'", TextView.class);
    target.ivDevicecodeValue = Utils.findRequiredViewAsType(source, R.id.iv_devicecode_value, "field 'ivDevicecodeValue'", ImageView.class);
    // This view is bound only for its click, not to any dialog field, so it is kept in the field
    // below for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_devicecode_close, "method 'onViewClicked'");
    view2131231001 = view;
    // The debouncing listener filters repeat taps that arrive in quick succession before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_devicecode_ok, "method 'onViewClicked'");
    view2131231563 = view;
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
    DeviceCodeDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevicecodePic = null;
    target.tvDevicecodeName = null;
    target.tvDevicecodeCode = null;
    target.ivDevicecodeValue = null;

    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
  }
}
