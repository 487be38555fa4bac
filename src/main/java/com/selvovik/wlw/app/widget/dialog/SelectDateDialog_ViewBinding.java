/*
 * Binds the five view fields of a SelectDateDialog to views in its layout, and nulls them on
 * unbind so the dialog holds no views after release. The one-argument constructor searches the
 * dialog window's decor view.
 */
package com.selvovik.wlw.app.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.wlw.R;
import com.selvovik.wlw.app.widget.calendar.CalendarList;

public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of a different
    // type, so the layout must provide all five views.
    target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendar_dialogselectdate_list, "field 'calendarList'", CalendarList.class);
    target.ivDialogselectdateClose = Utils.findRequiredViewAsType(source, R.id.iv_dialogselectdate_close, "field 'ivDialogselectdateClose'", ImageView.class);
    target.tvDialogselectdateStartdate = Utils.findRequiredViewAsType(source, R.id.tv_dialogselectdate_startdate, "field 'tvDialogselectdateStartdate'", TextView.class);
    target.tvDialogselectdateEnddate = Utils.findRequiredViewAsType(source, R.id.tv_dialogselectdate_enddate, "field 'tvDialogselectdateEnddate'", TextView.class);
    target.tvDialogselectdateOk = Utils.findRequiredViewAsType(source, R.id.tv_dialogselectdate_ok, "field 'tvDialogselectdateOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateDialog target = this.target;
    // A second unbind on the same binding throws, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarList = null;
    target.ivDialogselectdateClose = null;
    target.tvDialogselectdateStartdate = null;
    target.tvDialogselectdateEnddate = null;
    target.tvDialogselectdateOk = null;
  }
}
