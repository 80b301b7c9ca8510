/*
 * Looks up the dialog's two radio buttons, two sets of year, month and day wheels, and four
 * clickable views inside a view tree, then stores them in the dialog's fields. Clicks on all four
 * clickable views are routed to the dialog's single onBtnClicked method. The one-argument
 * constructor uses the dialog window's decor view as that tree, so the dialog's content must
 * already be set. unbind undoes the work: it clears the dialog's fields, detaches every listener
 * and drops its own references. It may be called only once.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.widget.wheel.WheelYearNegativePicker;

/**
 * Binds the solar and lunar wheels. The wheels get no listeners here: the dialog sets them itself.
 */
public final class CustomDatePickerDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CustomDatePickerDialog target;

  /**
   * This and the next three fields hold the clickable views, so that unbind can still remove their
   * listeners after the dialog's own fields are cleared.
   */
  private View viewPositiveView;

  private View viewNegativeView;

  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public CustomDatePickerDialog_ViewBinding(CustomDatePickerDialog target) {
    // Searches the whole window, so every id below must exist there or the call throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDatePickerDialog_ViewBinding(final CustomDatePickerDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws when the id is missing from source or the view has another
    // class; the quoted text only appears in that error message.
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    // The positive wheels are the library's year and day pickers, but the negative side uses
    // WheelYearNegativePicker for the year and a plain WheelPicker for the day, so dialog code
    // using type-specific methods must match these classes.
    target.yearP = Utils.findRequiredViewAsType(source, R.id.wheel_year_positive, "field 'yearP'", WheelYearPicker.class);
    target.monthP = Utils.findRequiredViewAsType(source, R.id.wheel_month_positive, "field 'monthP'", WheelPicker.class);
    target.dayP = Utils.findRequiredViewAsType(source, R.id.wheel_day_positive, "field 'dayP'", WheelDayPicker.class);
    target.yearN = Utils.findRequiredViewAsType(source, R.id.wheel_year_negative, "field 'yearN'", WheelYearNegativePicker.class);
    target.monthN = Utils.findRequiredViewAsType(source, R.id.wheel_month_negative, "field 'monthN'", WheelPicker.class);
    target.dayN = Utils.findRequiredViewAsType(source, R.id.wheel_day_negative, "field 'dayN'", WheelPicker.class);
    // view_positive is stored in the dialog and also gets a listener; the local view variable is
    // reused for each clickable view in turn.
    view = Utils.findRequiredView(source, R.id.view_positive, "field 'viewPositive' and method 'onBtnClicked'");
    target.viewPositive = view;
    viewPositiveView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all bound views and
    // re-enables it by posting to the main thread, so a fast second tap on any of them is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method with the clicked view, so the dialog must tell them
        // apart by its id.
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_negative, "field 'viewNegative' and method 'onBtnClicked'");
    target.viewNegative = view;
    viewNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // tv_cancel and tv_ok get no field in the dialog; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBtnClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onBtnClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDatePickerDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPositive = null;
    target.rbNegative = null;
    target.yearP = null;
    target.monthP = null;
    target.dayP = null;
    target.yearN = null;
    target.monthN = null;
    target.dayN = null;
    target.viewPositive = null;
    target.viewNegative = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // dialog reachable.
    viewPositiveView.setOnClickListener(null);
    viewPositiveView = null;
    viewNegativeView.setOnClickListener(null);
    viewNegativeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
