/*
 * Binds the views of a PhiTinhDialog.CanhHolder row to its fields and wires a debounced click on
 * the row root to onBtnClicked, then undoes all of it in unbind. The constructor looks up each
 * required view in the source view and fails if an id is missing or has the wrong type. unbind may
 * run only once, because a second call throws.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class PhiTinhDialog$CanhHolder_ViewBinding implements Unbinder {
  private PhiTinhDialog.CanhHolder target;

  // root view that carries the click listener, kept so it can be released in unbind()
  private View rootViewClickSource;

  @UiThread
  public PhiTinhDialog$CanhHolder_ViewBinding(final PhiTinhDialog.CanhHolder target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onBtnClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootViewClickSource = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // calls onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClicked();
      }
    });
    target.tvCanh = Utils.findRequiredViewAsType(source, R.id.tv_canh, "field 'tvCanh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PhiTinhDialog.CanhHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.rootView = null;
    target.tvCanh = null;
    target.tvTime = null;

    rootViewClickSource.setOnClickListener(null);
    rootViewClickSource = null;
  }
}
