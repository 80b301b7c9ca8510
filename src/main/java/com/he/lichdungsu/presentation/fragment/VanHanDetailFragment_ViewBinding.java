/*
 * Binds a VanHanDetailFragment's two required RecyclerViews and its up-arrow image on top of the
 * shared header views, and routes taps on that image through a debouncing listener to
 * onBtnClicked. Unbinding nulls the fields and detaches the listener, then lets the base class
 * clear the header fields.
 */
package com.he.lichdungsu.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class VanHanDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VanHanDetailFragment target;

  private View imgUpView;

  @UiThread
  public VanHanDetailFragment_ViewBinding(final VanHanDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvVanHanChi = Utils.findRequiredViewAsType(source, R.id.rv_vanhan_chi, "field 'rvVanHanChi'", RecyclerView.class);
    target.rvVanHanDetail = Utils.findRequiredViewAsType(source, R.id.rv_vanhan_detail, "field 'rvVanHanDetail'", RecyclerView.class);
    // The view is looked up once as a plain View, so the same instance serves as the imgUp field
    // after the type check below and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_up, "field 'imgUp' and method 'onBtnClicked'");
    target.imgUp = Utils.castView(view, R.id.img_up, "field 'imgUp'", ImageView.class);
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VanHanDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVanHanChi = null;
    target.rvVanHanDetail = null;
    target.imgUp = null;

    imgUpView.setOnClickListener(null);
    imgUpView = null;

    super.unbind();
  }
}
