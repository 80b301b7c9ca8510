/*
 * Binds the VanHan fragment's title, description and recycler view on top of the base fragment
 * bindings, not the calendar-tab ones. unbind clears these three fields once, then delegates to
 * the base binding.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public final class VanHanFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VanHanFragment target;

  @UiThread
  public VanHanFragment_ViewBinding(VanHanFragment target, View source) {
    // The base fragment binding runs first on the same target and source.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.tvTitleVanHan = Utils.findRequiredViewAsType(source, R.id.tv_title_van_han, "field 'tvTitleVanHan'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvVanHan = Utils.findRequiredViewAsType(source, R.id.rv_vanhan, "field 'rvVanHan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VanHanFragment target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleVanHan = null;
    target.tvDescription = null;
    target.rvVanHan = null;

    super.unbind();
  }
}
