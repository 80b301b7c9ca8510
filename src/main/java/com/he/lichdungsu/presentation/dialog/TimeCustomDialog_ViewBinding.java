/*
 * Binds two TextView labels and two WheelPicker views to fields of a TimeCustomDialog. Both labels
 * pass their clicks, together with the clicked view, to onBtnClicked. The constructor must run
 * before the dialog reads those fields. unbind may be called once; it sets the fields back to null
 * and removes the two listeners.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.he.lichdungsu.R;

public final class TimeCustomDialog_ViewBinding implements Unbinder {
  private TimeCustomDialog target;

  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public TimeCustomDialog_ViewBinding(TimeCustomDialog target) {
    // Searches for every id under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeCustomDialog_ViewBinding(final TimeCustomDialog target, View source) {
    this.target = target;

    View view;
    // tv_cancel and tv_ok share onBtnClicked, so the handler tells them apart by the view it
    // receives. A missing id throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onBtnClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'btnSave' and method 'onBtnClicked'");
    // The view with id tv_ok is stored in the dialog field btnSave, so renaming either one must
    // keep this pairing.
    target.btnSave = Utils.castView(view, R.id.tv_ok, "field 'btnSave'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // These lookups run after both label bindings, so a missing label id throws before the wheels
    // are assigned.
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelPicker.class);
    target.wheelMinutes = Utils.findRequiredViewAsType(source, R.id.wheel_minutes, "field 'wheelMinutes'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    TimeCustomDialog target = this.target;
    // Rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.btnSave = null;
    target.wheelHour = null;
    target.wheelMinutes = null;

    // Only the two labels have listeners to remove, since the wheels were only assigned to fields.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
