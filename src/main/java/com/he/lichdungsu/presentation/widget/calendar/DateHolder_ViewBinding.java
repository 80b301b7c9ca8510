/*
 * Binds a DateHolder's root layout and four child views found under a source view. It sends taps
 * on the root to onBtnClicked and long presses to onLongBtnClicked. unbind reverses this once: it
 * nulls the fields and detaches both listeners.
 */
package com.he.lichdungsu.presentation.widget.calendar;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class DateHolder_ViewBinding implements Unbinder {
  private DateHolder target;

  /**
   * Kept apart from target.rootView so unbind can still reach the view to remove listeners after
   * that field is nulled.
   */
  private View rootViewRef;

  @UiThread
  public DateHolder_ViewBinding(final DateHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so a missing root view names all three uses
    // in the error text.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView', method 'onBtnClicked', and method 'onLongBtnClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootViewRef = view;
    // A debouncing listener ignores rapid repeat taps instead of calling onBtnClicked for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning true consumes the long press, so Android will not fire the ordinary click
        // afterwards. Returning false lets the click go through as well.
        return target.onLongBtnClicked();
      }
    });
    target.tvPositiveDay = Utils.findRequiredViewAsType(source, R.id.tv_positive_day, "field 'tvPositiveDay'", TextView.class);
    target.tvNegativeDay = Utils.findRequiredViewAsType(source, R.id.tv_negative_day, "field 'tvNegativeDay'", TextView.class);
    target.imgOval = Utils.findRequiredViewAsType(source, R.id.img_oval, "field 'imgOval'", ImageView.class);
    target.tvCanChi = Utils.findRequiredViewAsType(source, R.id.tv_can_chi, "field 'tvCanChi'", TextView.class);
  }

  @Override
  public void unbind() {
    DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvPositiveDay = null;
    target.tvNegativeDay = null;
    target.imgOval = null;
    target.tvCanChi = null;

    // Listeners are removed through the saved reference; otherwise the view would keep holding
    // handlers that call into the released target.
    rootViewRef.setOnClickListener(null);
    rootViewRef.setOnLongClickListener(null);
    rootViewRef = null;
  }
}
