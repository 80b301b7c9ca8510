/*
 * Binds the NhiThapBatTu fragment's date view, its detail panel and its four period detail views,
 * after the superclass constructor has bound the shared calendar-tab views. No listeners are
 * attached here, so unbind only nulls this class's fields and then delegates to the superclass.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class NhiThapBatTuFragment_ViewBinding extends CommonTabCalendarHomeFragment_ViewBinding {
  private NhiThapBatTuFragment target;

  @UiThread
  public NhiThapBatTuFragment_ViewBinding(NhiThapBatTuFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewDate = Utils.findRequiredView(source, R.id.view_date, "field 'viewDate'");
    target.viewDetailBinhGiai = Utils.findRequiredView(source, R.id.view_detail_binh_giai, "field 'viewDetailBinhGiai'");
    // Argument order fixes the list indices: year, month, day, hour. Required lookups never return
    // null, so all four entries are kept.
    target.viewDetails = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_detail_year, "field 'viewDetails'"),
        Utils.findRequiredView(source, R.id.view_detail_month, "field 'viewDetails'"),
        Utils.findRequiredView(source, R.id.view_detail_day, "field 'viewDetails'"),
        Utils.findRequiredView(source, R.id.view_detail_hour, "field 'viewDetails'"));
  }

  @Override
  public void unbind() {
    NhiThapBatTuFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDate = null;
    target.viewDetailBinhGiai = null;
    target.viewDetails = null;

    super.unbind();
  }
}
