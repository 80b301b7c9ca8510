/*
 * Wires three views of a RegisterExistDialog to one click handler. The root view, the login button
 * and the forget button each pass the clicked view to onBtnClicked, which must branch on it.
 * Nothing is assigned to dialog fields. The binding keeps the three views only so that unbind,
 * allowed once, can detach their listeners.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class RegisterExistDialog_ViewBinding implements Unbinder {
  private RegisterExistDialog target;

  private View rootViewView;

  private View btnLoginView;

  private View btnForgetView;

  @UiThread
  public RegisterExistDialog_ViewBinding(RegisterExistDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterExistDialog_ViewBinding(final RegisterExistDialog target, View source) {
    this.target = target;

    View view;
    // The root view also gets the listener, so a tap on the root that no child view consumes also
    // reaches onBtnClicked.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onBtnClicked'");
    rootViewView = view;
    // The listener captures the dialog until unbind removes it. Debouncing drops a repeat click
    // that arrives before the previous one's reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onBtnClicked'");
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no dialog fields to clear, so the target is only checked and dropped. A second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rootViewView.setOnClickListener(null);
    rootViewView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
  }
}
