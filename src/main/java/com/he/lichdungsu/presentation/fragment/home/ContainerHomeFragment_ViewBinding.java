/*
 * Binds the home container's ViewPager and TabLayout and wires three header controls, the left
 * button, a head logo and the right button, each to its own fragment method through a debouncing
 * listener. The base class also looks up the left and right buttons, but only optionally; here
 * they are required, so the layout must contain them. Unbind clears the pager and tabs, removes
 * all three listeners, then defers to the base class.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public final class ContainerHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ContainerHomeFragment target;

  private View btnLeftView;

  private View imgLogoHeadView;

  private View btnRightView;

  @UiThread
  public ContainerHomeFragment_ViewBinding(final ContainerHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    // img_logo_head is a different id from the img_logo the base class stores, and it has no field
    // of its own, only a click handler.
    view = Utils.findRequiredView(source, R.id.img_logo_head, "method 'onLogoClicked'");
    imgLogoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked();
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
    ContainerHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    imgLogoHeadView.setOnClickListener(null);
    imgLogoHeadView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    super.unbind();
  }
}
