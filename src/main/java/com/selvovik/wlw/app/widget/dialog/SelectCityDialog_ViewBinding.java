/*
 * Binds a SelectCityDialog's three view fields to views found in its layout, and clears them again
 * on unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set; unbind may run only once per binding.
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

public class SelectCityDialog_ViewBinding implements Unbinder {
  private SelectCityDialog target;

  @UiThread
  public SelectCityDialog_ViewBinding(SelectCityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityDialog_ViewBinding(SelectCityDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all three views.
    target.linkageWheelLayout = Utils.findRequiredViewAsType(source, R.id.wheel_dialogselectcity_linkage, "field 'linkageWheelLayout'", LinkageWheelLayout.class);
    target.ivDialogcityselectClose = Utils.findRequiredViewAsType(source, R.id.iv_dialogcityselect_close, "field 'ivDialogcityselectClose'", ImageView.class);
    target.tvDialogcityselectOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogcityselect_ok, "field 'tvDialogcityselectOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkageWheelLayout = null;
    target.ivDialogcityselectClose = null;
    target.tvDialogcityselectOk = null;
  }
}
