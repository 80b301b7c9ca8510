/*
 * Binds a LoginFragment to its layout on top of the plain base fragment binding, not the menu one.
 * Six views get click listeners: btn_left calls onBtnLeftClicked() with no argument, while the
 * other five share onBtnClicked(View), which has to branch on the clicked view's id. The two text
 * inputs are collected into edInput. unbind clears that list and every listener once before the
 * base binding does its part.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public final class LoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LoginFragment target;

  private View btnLeftView;

  private View btnLoginView;

  private View btnRegisterView;

  private View tvRecoveryView;

  private View viewFbView;

  private View viewGoogleView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each clickable view is kept in a field here only so unbind can detach its listener. The
    // fragment itself gets no field for them.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    btnLeftView = view;
    // The debouncing listener drops further clicks until the first one's re-enable message runs on
    // the main thread, so a double tap on btn_left fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recovery, "method 'onBtnClicked'");
    tvRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fb, "method 'onBtnClicked'");
    viewFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_google, "method 'onBtnClicked'");
    viewGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClicked(clickedView);
      }
    });
    // edInput holds ed_username at index 0 and ed_password at index 1. Both lookups throw on a
    // missing id, so the list always has two entries when the constructor returns.
    target.edInput = Utils.listFilteringNull(
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_username, "field 'edInput'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_password, "field 'edInput'", EditText.class)
    );
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Throws if bindings were already cleared, so unbind may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInput = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvRecoveryView.setOnClickListener(null);
    tvRecoveryView = null;
    viewFbView.setOnClickListener(null);
    viewFbView = null;
    viewGoogleView.setOnClickListener(null);
    viewGoogleView = null;

    super.unbind();
  }
}
