/*
 * Binds the PhiTinh fragment's date text views and three four-entry lists, after the superclass
 * has bound the shared calendar-tab views. The lists hold can-chi texts, recycler views and plain
 * views, each ordered year, month, day, hour by the ids passed in. No listeners are attached here,
 * so unbind only nulls this class's fields before the superclass cleanup.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class PhiTinhFragment_ViewBinding extends CommonTabCalendarHomeFragment_ViewBinding {
  private PhiTinhFragment target;

  @UiThread
  public PhiTinhFragment_ViewBinding(PhiTinhFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.tvPositiveDay = Utils.findRequiredViewAsType(source, R.id.tv_positive_day, "field 'tvPositiveDay'", TextView.class);
    target.tvNegativeDay = Utils.findRequiredViewAsType(source, R.id.tv_negative_day, "field 'tvNegativeDay'", TextView.class);
    target.tvNegativeMonth = Utils.findRequiredViewAsType(source, R.id.tv_negative_month, "field 'tvNegativeMonth'", TextView.class);
    // Always four entries in year, month, day, hour order; required lookups mean the null filter
    // never removes one.
    target.tvCanChi = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_year, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_month, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_day, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_hour, "field 'tvCanChi'", TextView.class));
    // The recycler ids pair with the listBtn ids position by position (year, month, date, hour),
    // so the same index selects matching entries in both lists.
    target.listRV = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rv_year, "field 'listRV'", RecyclerView.class),
        Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'listRV'", RecyclerView.class),
        Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'listRV'", RecyclerView.class),
        Utils.findRequiredViewAsType(source, R.id.rv_hour, "field 'listRV'", RecyclerView.class));
    // These are kept as untyped Views, and this binding attaches no listener to any of them.
    target.listBtn = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_year, "field 'listBtn'"),
        Utils.findRequiredView(source, R.id.view_monthxx, "field 'listBtn'"),
        Utils.findRequiredView(source, R.id.view_date, "field 'listBtn'"),
        Utils.findRequiredView(source, R.id.view_hour, "field 'listBtn'"));
  }

  @Override
  public void unbind() {
    PhiTinhFragment target = this.target;
    // A second unbind throws rather than clearing fields of an already unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthYear = null;
    target.tvPositiveDay = null;
    target.tvNegativeDay = null;
    target.tvNegativeMonth = null;
    target.tvCanChi = null;
    target.listRV = null;
    target.listBtn = null;

    super.unbind();
  }
}
