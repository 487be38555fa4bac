/*
 * Connects MyVersionDialog's five text views to the dialog's content and clears them again in
 * unbind. Any missing id or wrong view type throws during construction. A second unbind throws
 * IllegalStateException.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;

public class MyVersionDialog_ViewBinding implements Unbinder {
  private MyVersionDialog target;

  @UiThread
  public MyVersionDialog_ViewBinding(MyVersionDialog target) {
    // The decor view is searched, so this constructor needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVersionDialog_ViewBinding(MyVersionDialog target, View source) {
    this.target = target;

    // The quoted field text appears in the exception thrown when this id is not found or is not a
    // TextView.
    target.tvMyversiondialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_title, "field 'tvMyversiondialogTitle'", TextView.class);
    target.tvMyversiondialogCode = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_code, "field 'tvMyversiondialogCode'", TextView.class);
    target.tvMyversiondialogText = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_text, "field 'tvMyversiondialogText'", TextView.class);
    target.tvMyversiondialogOk = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_ok, "field 'tvMyversiondialogOk'", TextView.class);
    target.tvMyversiondialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_myversiondialog_cancel, "field 'tvMyversiondialogCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVersionDialog target = this.target;
    // This guard makes unbind single-use; the target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyversiondialogTitle = null;
    target.tvMyversiondialogCode = null;
    target.tvMyversiondialogText = null;
    target.tvMyversiondialogOk = null;
    target.tvMyversiondialogCancel = null;
  }
}
