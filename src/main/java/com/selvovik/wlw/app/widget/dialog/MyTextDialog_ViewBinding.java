/*
 * Connects MyTextDialog's eight view fields to views in the dialog, and later clears them. Each
 * field is looked up by id and type in a source view. unbind nulls every field and drops the
 * target so the binding can be used only once.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class MyTextDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the dialog; it is null after unbind.
   */
  private MyTextDialog target;

  @UiThread
  public MyTextDialog_ViewBinding(MyTextDialog target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTextDialog_ViewBinding(MyTextDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not the given class. The
    // quoted field text is used in that error message.
    target.llMytextdialogTop = Utils.findRequiredViewAsType(source, R.id.ll_mytextdialog_top, "field 'llMytextdialogTop'", LinearLayout.class);
    target.ivMytextdialogTop = Utils.findRequiredViewAsType(source, R.id.iv_mytextdialog_top, "field 'ivMytextdialogTop'", ImageView.class);
    target.tvMytextdialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_mytextdialog_title, "field 'tvMytextdialogTitle'", TextView.class);
    target.tvMytextdialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_mytextdialog_desc, "field 'tvMytextdialogDesc'", TextView.class);
    target.tvMytextdialogOk = Utils.findRequiredViewAsType(source, R.id.tv_mytextdialog_ok, "field 'tvMytextdialogOk'", TextView.class);
    target.tvMytextdialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_mytextdialog_cancel, "field 'tvMytextdialogCancel'", TextView.class);
    target.tvMytextdialogConfirm = Utils.findRequiredViewAsType(source, R.id.tv_mytextdialog_confirm, "field 'tvMytextdialogConfirm'", TextView.class);
    target.llMytextdialogBottom = Utils.findRequiredViewAsType(source, R.id.ll_mytextdialog_bottom, "field 'llMytextdialogBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTextDialog target = this.target;
    // A second unbind call reaches this check and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.llMytextdialogTop = null;
    target.ivMytextdialogTop = null;
    target.tvMytextdialogTitle = null;
    target.tvMytextdialogDesc = null;
    target.tvMytextdialogOk = null;
    target.tvMytextdialogCancel = null;
    target.tvMytextdialogConfirm = null;
    target.llMytextdialogBottom = null;
  }
}
