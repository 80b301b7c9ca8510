/*
 * Adds click handling for the header's left and right buttons on top of the optional header
 * lookups of BaseFragment_ViewBinding. Each tap is routed to the matching fragment method through
 * a debouncing listener that drops rapid repeat taps. Here both button ids are required, so a
 * layout without them fails at bind time even though the base lookup alone would accept it.
 */
package com.he.lichdungsu.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public class BaseMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseMenuFragment target;

  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public BaseMenuFragment_ViewBinding(final BaseMenuFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onBtnRightClicked'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This class's own target guards only its listeners; super.unbind then checks and clears the
    // base header fields separately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    super.unbind();
  }
}
