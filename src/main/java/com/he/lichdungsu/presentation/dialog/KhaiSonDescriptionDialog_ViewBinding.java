/*
 * Finds the close button in the dialog's view tree and routes its click to onBtnCloseClicked;
 * unbind removes the listener and may be called only once.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Wires the close button of the Khai Son description.
 */
public final class KhaiSonDescriptionDialog_ViewBinding implements Unbinder {
  private KhaiSonDescriptionDialog target;

  private View btnCloseView;

  @UiThread
  public KhaiSonDescriptionDialog_ViewBinding(KhaiSonDescriptionDialog target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KhaiSonDescriptionDialog_ViewBinding(final KhaiSonDescriptionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onBtnCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KhaiSonDescriptionDialog target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
