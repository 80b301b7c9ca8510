/*
 * Binds the required date RecyclerView of a MonthFragment in addition to the shared header views,
 * and clears it before handing off to the base unbind.
 */
package com.he.lichdungsu.presentation.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class MonthFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MonthFragment target;

  @UiThread
  public MonthFragment_ViewBinding(MonthFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required: a layout without rv_date throws here.
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'rvDate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDate = null;

    super.unbind();
  }
}
