/*
 * Binds the premium package list, a success panel with its texts, and two clickable views after
 * the base menu binding. tv_close is stored and clickable, while view_done is only clickable.
 * unbind clears fields and listeners, then calls the base unbind, and may run only once.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

/**
 * Binds the package list and the success panel. view_done and tv_close both call onBtnClicked.
 */
public final class PremiumFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  private PremiumFragment target;

  private View viewDoneView;

  private View tvCloseView;

  @UiThread
  public PremiumFragment_ViewBinding(final PremiumFragment target, View source) {
    // The base binding runs first.
    super(target, source);

    this.target = target;

    View view;
    target.rvPremium = Utils.findRequiredViewAsType(source, R.id.rv_premium, "field 'rvPremium'", RecyclerView.class);
    // view_success is kept as a plain View, so no type check is made on it.
    target.viewSuccess = Utils.findRequiredView(source, R.id.view_success, "field 'viewSuccess'");
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    // tv_1 is the layout's id as written; the field only holds a TextView.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onBtnClicked'");
    // castView checks the type of the view already found for the listener.
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // view_done has no field in the fragment; the fragment can recognise it only by id in
    // onBtnClicked.
    view = Utils.findRequiredView(source, R.id.view_done, "method 'onBtnClicked'");
    viewDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPremium = null;
    target.viewSuccess = null;
    target.tvExpired = null;
    target.tvDone = null;
    target.tv1 = null;
    target.tvClose = null;

    // Listeners are removed before references are dropped, so the views stop reaching the
    // fragment.
    viewDoneView.setOnClickListener(null);
    viewDoneView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    // The base unbind comes last.
    super.unbind();
  }
}
