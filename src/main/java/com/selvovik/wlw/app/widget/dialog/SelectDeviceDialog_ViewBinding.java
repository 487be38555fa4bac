/*
 * Binds the wheel layout, close icon and OK label of a SelectDeviceDialog to views in its layout,
 * and clears them on unbind. The one-argument constructor searches the dialog window's decor view,
 * so the content view must already be in place.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.selvovik.wlw.R;

public class SelectDeviceDialog_ViewBinding implements Unbinder {
  private SelectDeviceDialog target;

  @UiThread
  public SelectDeviceDialog_ViewBinding(SelectDeviceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceDialog_ViewBinding(SelectDeviceDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view's type
    // differs.
    target.linkageWheelLayout = Utils.findRequiredViewAsType(source, R.id.wheel_dialogselectdevice_linkage, "field 'linkageWheelLayout'", LinkageWheelLayout.class);
    target.ivDialogselectdeviceClose = Utils.findRequiredViewAsType(source, R.id.iv_dialogselectdevice_close, "field 'ivDialogselectdeviceClose'", ImageView.class);
    target.tvDialogselectdeviceOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogselectdevice_ok, "field 'tvDialogselectdeviceOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceDialog target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkageWheelLayout = null;
    target.ivDialogselectdeviceClose = null;
    target.tvDialogselectdeviceOk = null;
  }
}
