/*
 * Connects a PhiTinhDialog to the views of its content. Eight views become dialog fields: four
 * text labels, two RecyclerViews and two clickable labels. Four views get click listeners: the
 * date label, the close label, and the previous and next buttons. Four more labels are gathered
 * into one list in the tvCanChi field. The constructor must run before the dialog reads any of
 * these fields. unbind may run only once, and it undoes both the field assignments and the
 * listeners.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class PhiTinhDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released, and unbind uses that to reject a second call.
   */
  private PhiTinhDialog target;

  private View tvDateView;

  private View tvCloseView;

  /**
   * The previous and next buttons have no field on the dialog, so these references are the only
   * way unbind can reach them to detach their listeners.
   */
  private View btnPreviousView;

  private View btnNextView;

  @UiThread
  public PhiTinhDialog_ViewBinding(PhiTinhDialog target) {
    // Uses the dialog window's decor view as the root, so every id is searched across the whole
    // dialog hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhiTinhDialog_ViewBinding(final PhiTinhDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different class, so a layout
    // missing any of these ids fails here instead of leaving a null field. The quoted text names
    // the member in that exception's message.
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.tvPositiveDay = Utils.findRequiredViewAsType(source, R.id.tv_positive_day, "field 'tvPositiveDay'", TextView.class);
    target.tvNegativeDay = Utils.findRequiredViewAsType(source, R.id.tv_negative_day, "field 'tvNegativeDay'", TextView.class);
    target.tvNegativeMonth = Utils.findRequiredViewAsType(source, R.id.tv_negative_month, "field 'tvNegativeMonth'", TextView.class);
    target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
    target.rvCanh = Utils.findRequiredViewAsType(source, R.id.rv_canh, "field 'rvCanh'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onBtnClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The anonymous listener captures the dialog, so the view keeps a reference to it until unbind
    // clears the listener. The debouncing base class drops a click that arrives before the
    // previous click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The date label, previous and next all call onBtnClicked with the clicked view, so the
        // handler must tell them apart by that view, for example by its id.
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onBtnCloseClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Close uses a handler that takes no view, unlike the other three clickable views.
        target.onBtnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onBtnClicked'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // The list order is year, month, day, hour, so index 0 is the year label and index 3 is the
    // hour label. Each lookup throws instead of returning null, so the null filter drops nothing
    // and the list always holds four entries.
    target.tvCanChi = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.tv_can_chi_year, "field 'tvCanChi'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_can_chi_month, "field 'tvCanChi'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_can_chi_day, "field 'tvCanChi'", TextView.class),
      Utils.findRequiredViewAsType(source, R.id.tv_can_chi_hour, "field 'tvCanChi'", TextView.class)
      );
  }

  @Override
  public void unbind() {
    PhiTinhDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog's view fields are null, so dialog code that reads them
    // must not run after unbind.
    target.tvMonthYear = null;
    target.tvPositiveDay = null;
    target.tvNegativeDay = null;
    target.tvNegativeMonth = null;
    target.rvNumber = null;
    target.rvCanh = null;
    target.tvDate = null;
    target.tvClose = null;
    target.tvCanChi = null;

    // Each listener is removed before its reference is dropped, so the view no longer keeps the
    // dialog reachable through the captured target.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
