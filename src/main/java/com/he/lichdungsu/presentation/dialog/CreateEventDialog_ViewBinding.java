/*
 * Connects CreateEventDialog's fields to its layout and routes clicks back to it. The constructor
 * fills twelve fields by id and gives sixteen views a debounced listener. Nine clickable views,
 * the eight rad_* ones and root_view, get no field, so only the view tree and this binding refer
 * to them. unbind may run once: it clears the dialog's fields, then detaches each listener.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.he.lichdungsu.R;

/**
 * Binds the event form. Every clickable view, the radio buttons and the root included, calls
 * onBtnClicked, which tells them apart by the view's id.
 */
public final class CreateEventDialog_ViewBinding implements Unbinder {
  private CreateEventDialog target;

  /**
   * The binding keeps its own reference to each clickable view so unbind can remove the listener,
   * including for views the dialog has no field for.
   */
  private View tvDateView;

  private View tvTimeView;

  private View tvOkView;

  private View rbNegativeView;

  private View rbPositiveView;

  private View radNoneView;

  private View radIView;

  private View radIiView;

  private View radIiiView;

  private View radIvView;

  private View radVView;

  private View radYearView;

  private View radMonthView;

  private View btnSaveView;

  private View btnCancelView;

  private View rootViewView;

  @UiThread
  public CreateEventDialog_ViewBinding(CreateEventDialog target) {
    // Starting from the decor view means the dialog's content must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateEventDialog_ViewBinding(final CreateEventDialog target, View source) {
    this.target = target;

    View view;
    // The time picker panel and its two WheelPicker columns are plain required lookups with no
    // click handling.
    target.viewPickTime = Utils.findRequiredView(source, R.id.view_pick_time, "field 'viewPickTime'");
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelPicker.class);
    target.wheelMinutes = Utils.findRequiredViewAsType(source, R.id.wheel_minutes, "field 'wheelMinutes'", WheelPicker.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The cancel button's id is btn_cancel but its field is tvCancel, typed as TextView; castView
    // throws if the view under that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel' and method 'onBtnClicked'");
    target.tvCancel = Utils.castView(view, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener ignores a click that comes right after another, then forwards the
    // view itself, so onBtnClicked receives the clicked view rather than an action code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onBtnClicked'");
    // btnSave is likewise a TextView field under a btn_ id; the required lookup names both the
    // field and the method in its error message.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onBtnClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBtnClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // rb_positive and rb_negative go through the same click path. A checked change made in code
    // fires no click, so it does not reach onBtnClicked.
    view = Utils.findRequiredView(source, R.id.rb_positive, "field 'radPositive' and method 'onBtnClicked'");
    target.radPositive = Utils.castView(view, R.id.rb_positive, "field 'radPositive'", RadioButton.class);
    rbPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_negative, "field 'radNegative' and method 'onBtnClicked'");
    target.radNegative = Utils.castView(view, R.id.rb_negative, "field 'radNegative'", RadioButton.class);
    rbNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBtnClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // From here on the views get a listener but no dialog field; after binding, only this object
    // and the view tree refer to them.
    view = Utils.findRequiredView(source, R.id.rad_none, "method 'onBtnClicked'");
    radNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // rad_i through rad_v, then rad_year and rad_month, follow the same pattern. A missing id in
    // the layout throws in this constructor, not on the first click.
    view = Utils.findRequiredView(source, R.id.rad_i, "method 'onBtnClicked'");
    radIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_ii, "method 'onBtnClicked'");
    radIiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_iii, "method 'onBtnClicked'");
    radIiiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_iv, "method 'onBtnClicked'");
    radIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_v, "method 'onBtnClicked'");
    radVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_year, "method 'onBtnClicked'");
    radYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_month, "method 'onBtnClicked'");
    radMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // root_view also forwards its clicks, so a tap on the root, or on a child that does not take
    // clicks itself, reaches onBtnClicked too.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onBtnClicked'");
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the clearing below still use it,
    // while any second unbind already fails the check.
    CreateEventDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve fields are cleared on the dialog; the nine field-less views exist only in
    // this binding and are released below.
    target.viewPickTime = null;
    target.wheelHour = null;
    target.wheelMinutes = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.btnSave = null;
    target.tvDate = null;
    target.tvTime = null;
    target.radPositive = null;
    target.radNegative = null;
    target.tvOk = null;

    // Each view loses its listener before the reference is dropped, so a view that outlives the
    // binding no longer calls back into the dialog.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    rbNegativeView.setOnClickListener(null);
    rbNegativeView = null;
    rbPositiveView.setOnClickListener(null);
    rbPositiveView = null;
    radNoneView.setOnClickListener(null);
    radNoneView = null;
    radIView.setOnClickListener(null);
    radIView = null;
    radIiView.setOnClickListener(null);
    radIiView = null;
    radIiiView.setOnClickListener(null);
    radIiiView = null;
    radIvView.setOnClickListener(null);
    radIvView = null;
    radVView.setOnClickListener(null);
    radVView = null;
    radYearView.setOnClickListener(null);
    radYearView = null;
    radMonthView.setOnClickListener(null);
    radMonthView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
