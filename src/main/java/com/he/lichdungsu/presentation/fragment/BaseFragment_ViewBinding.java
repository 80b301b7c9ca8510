/*
 * Looks up the shared header views (left and right buttons, logo, title, root layout and
 * notification counter) in an inflated layout and stores them in a BaseFragment's fields, then
 * clears them again on unbind. Every lookup is optional, so a layout lacking any of these ids
 * leaves that field null rather than failing. Subclass bindings call this constructor first and
 * this unbind last, layering their own views on top.
 */
package com.he.lichdungsu.presentation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookup: a missing id yields null, but a view of the wrong type still fails the
    // cast.
    target.btnLeft = Utils.findOptionalViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageButton.class);
    target.btnRight = Utils.findOptionalViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.img_logo, "field 'imgLogo'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rootView = Utils.findOptionalViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.tvDot = Utils.findOptionalViewAsType(source, R.id.tv_number_notification, "field 'tvDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.imgLogo = null;
    target.tvTitle = null;
    target.rootView = null;
    target.tvDot = null;
  }
}
