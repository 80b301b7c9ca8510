/*
 * Connects an EventDetailFragment to its inflated layout. The constructor looks up each view by
 * id, stores typed views in the fragment's fields, and routes clicks on fourteen views to the
 * fragment's single onBtnClicked(View), which must tell them apart by id. It also gathers the
 * repeat and notify radio buttons into two ordered lists. unbind reverses all of this once: it
 * clears the fragment's fields and every listener it set, then hands over to the base binding. The
 * base binding is built first through super, so its views are bound before these.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

public final class EventDetailFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment. It is set to null there, which is how a second
   * unbind is detected.
   */
  private EventDetailFragment target;

  /**
   * Each view field below keeps the view whose click listener this binding set, so unbind can
   * remove exactly that listener.
   */
  private View radPositiveView;

  private View radNegativeView;

  private View tvTimeView;

  private View radYearView;

  private View radMonthView;

  private View radNoneView;

  private View radIView;

  private View radIiView;

  private View radIiiView;

  private View radIvView;

  private View radVView;

  private View btnCancelView;

  private View btnDeleteView;

  private View btnSetupView;

  @UiThread
  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TextView.class);
    // One local is reused for each clickable view. The view is found once, cast for the field when
    // the fragment also keeps it, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_positive, "field 'radPositive' and method 'onBtnClicked'");
    target.radPositive = Utils.castView(view, R.id.rb_positive, "field 'radPositive'", RadioButton.class);
    radPositiveView = view;
    // ButterKnife's debouncing listener ignores further clicks on any view it guards until the
    // first click's re-enable message has run on the main thread, so a quick double tap calls
    // onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_negative, "field 'radNegative' and method 'onBtnClicked'");
    target.radNegative = Utils.castView(view, R.id.rb_negative, "field 'radNegative'", RadioButton.class);
    radNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBtnClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    target.viewPickTime = Utils.findRequiredView(source, R.id.view_pick_time, "field 'viewPickTime'");
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelPicker.class);
    target.wheelMinutes = Utils.findRequiredViewAsType(source, R.id.wheel_minutes, "field 'wheelMinutes'", WheelPicker.class);
    // rad_year, rad_month and rad_none have no single field in the fragment. They are kept here
    // only for the listener and are found again below for listRadRepeat.
    view = Utils.findRequiredView(source, R.id.rad_year, "method 'onBtnClicked'");
    radYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_month, "method 'onBtnClicked'");
    radMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_none, "method 'onBtnClicked'");
    radNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_i, "method 'onBtnClicked'");
    radIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_ii, "method 'onBtnClicked'");
    radIiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_iii, "method 'onBtnClicked'");
    radIiiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_iv, "method 'onBtnClicked'");
    radIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rad_v, "method 'onBtnClicked'");
    radVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    // The three buttons share the radio buttons' handler, so onBtnClicked has to branch on
    // clickedView's id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onBtnClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup, "method 'onBtnClicked'");
    btnSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    // List order follows the arguments, not the listener order above: index 0 is rad_none, 1 is
    // rad_month and 2 is rad_year, so code that maps a position to a repeat choice depends on this
    // order. Each lookup returns the same view object found earlier for the listener. A required
    // lookup throws rather than returning null, so the filtering keeps all three.
    target.listRadRepeat = Utils.listFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_none, "field 'listRadRepeat'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_month, "field 'listRadRepeat'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_year, "field 'listRadRepeat'", RadioButton.class)
    );
    // Likewise rad_i is at index 0 through rad_v at index 4, five entries in all.
    target.listRadioNotify = Utils.listFilteringNull(
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_i, "field 'listRadioNotify'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_ii, "field 'listRadioNotify'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_iii, "field 'listRadioNotify'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_iv, "field 'listRadioNotify'", RadioButton.class),
        Utils.<RadioButton>findRequiredViewAsType(source, R.id.rad_v, "field 'listRadioNotify'", RadioButton.class)
    );
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its hold on the views once the view is torn down.
    target.editTitle = null;
    target.editContent = null;
    target.radPositive = null;
    target.radNegative = null;
    target.tvDate = null;
    target.tvTime = null;
    target.viewPickTime = null;
    target.wheelHour = null;
    target.wheelMinutes = null;
    target.listRadRepeat = null;
    target.listRadioNotify = null;

    // Removing each listener matters because every anonymous listener captures the fragment, so a
    // view that outlives the binding would otherwise keep it reachable.
    radPositiveView.setOnClickListener(null);
    radPositiveView = null;
    radNegativeView.setOnClickListener(null);
    radNegativeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    radYearView.setOnClickListener(null);
    radYearView = null;
    radMonthView.setOnClickListener(null);
    radMonthView = null;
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
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSetupView.setOnClickListener(null);
    btnSetupView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
