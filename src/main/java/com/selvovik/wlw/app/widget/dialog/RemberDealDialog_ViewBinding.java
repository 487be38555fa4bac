/*
 * Connects RemberDealDialog's four item views and sends their clicks to its onViewClicked method.
 * For each id, the constructor finds the view, casts it into the matching TextView field, keeps
 * its own reference, and installs a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind nulls the dialog's fields first and then uses the kept references to remove the click
 * listeners. It can run only once.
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

public class RemberDealDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RemberDealDialog target;

  /**
   * These references are kept separately because unbind nulls the dialog's fields before it
   * removes the listeners.
   */
  private View transferClickView;

  private View levelClickView;

  private View deleteClickView;

  private View closeClickView;

  @UiThread
  public RemberDealDialog_ViewBinding(RemberDealDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemberDealDialog_ViewBinding(final RemberDealDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted text names both the field and the
    // click method for that error.
    view = Utils.findRequiredView(source, R.id.tv_dialogremberdeal_transfer, "field 'tvDialogremberdealTransfer' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvDialogremberdealTransfer = Utils.castView(view, R.id.tv_dialogremberdeal_transfer, "field 'tvDialogremberdealTransfer'", TextView.class);
    transferClickView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view passed in keeps its id, which onViewClicked uses to pick the action.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogremberdeal_level, "field 'tvDialogremberdealLevel' and method 'onViewClicked'");
    target.tvDialogremberdealLevel = Utils.castView(view, R.id.tv_dialogremberdeal_level, "field 'tvDialogremberdealLevel'", TextView.class);
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogremberdeal_delete, "field 'tvDialogremberdealDelete' and method 'onViewClicked'");
    target.tvDialogremberdealDelete = Utils.castView(view, R.id.tv_dialogremberdeal_delete, "field 'tvDialogremberdealDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialogremberdeal_close, "field 'tvDialogremberdealClose' and method 'onViewClicked'");
    target.tvDialogremberdealClose = Utils.castView(view, R.id.tv_dialogremberdeal_close, "field 'tvDialogremberdealClose'", TextView.class);
    closeClickView = view;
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
    RemberDealDialog target = this.target;
    // A second unbind throws here instead of hitting the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogremberdealTransfer = null;
    target.tvDialogremberdealLevel = null;
    target.tvDialogremberdealDelete = null;
    target.tvDialogremberdealClose = null;

    // Setting the listener to null detaches the click handler, so later taps no longer reach the
    // dialog.
    transferClickView.setOnClickListener(null);
    transferClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
