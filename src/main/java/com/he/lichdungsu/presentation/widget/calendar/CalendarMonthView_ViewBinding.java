/*
 * Looks up the month pager and the week pager under a source view and stores them in a
 * CalendarMonthView's fields, then clears them again in unbind. Each lookup fails at construction
 * if the id is missing or the view has the wrong type.
 */
package com.he.lichdungsu.presentation.widget.calendar;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.widget.NonSwipeableViewPager;

public final class CalendarMonthView_ViewBinding implements Unbinder {
  private CalendarMonthView target;

  @UiThread
  public CalendarMonthView_ViewBinding(CalendarMonthView target) {
    // The view itself is the search root, so both ids must sit inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public CalendarMonthView_ViewBinding(CalendarMonthView target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_calendar_month, "field 'pager'", NonSwipeableViewPager.class);
    target.pagerWeek = Utils.findRequiredViewAsType(source, R.id.view_pager_week, "field 'pagerWeek'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CalendarMonthView target = this.target;
    // Clearing the target first makes unbind a one-shot call; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.pagerWeek = null;
  }
}
