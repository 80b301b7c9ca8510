/*
 * Binds the register screen's layout into a RegisterFragment: the fill and OTP sections, the phone
 * and code inputs, the footer, the message text and a list of four input fields, plus four
 * clickable views. Register, login and active all route to onBtnClicked with the tapped view, so
 * the fragment must tell them apart by that view. btn_left calls onBtnLeftClicked. The binding
 * holds each clickable view so unbind can detach its listener, and unbind works only once.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public final class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  private View btnRegisterView;

  private View btnLeftView;

  private View btnLoginView;

  private View tvActiveView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    // The base binding gets the same target and source before the register fields are bound.
    super(target, source);

    this.target = target;

    View view;
    target.viewFill = Utils.findRequiredView(source, R.id.view_register_fill, "field 'viewFill'");
    target.viewOTP = Utils.findRequiredView(source, R.id.view_register_otp, "field 'viewOTP'");
    target.llPhoneOTP = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhoneOTP'");
    target.edVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'edVerificationCode'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.viewFooter = Utils.findRequiredView(source, R.id.view_footer, "field 'viewFooter'");
    // btn_register is both a field and a click source. findRequiredView fetches it once, castView
    // checks that it is a TextView, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onBtnClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onBtnClicked can branch on which button fired, since
        // register, login and active share this one method.
        target.onBtnClicked(p0);
      }
    });
    target.tvMesage = Utils.findRequiredViewAsType(source, R.id.tv_message_verification_code, "field 'tvMesage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    // btn_login and tv_active have no fragment field, so the binding's own references are the only
    // handles for removing their listeners.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "method 'onBtnClicked'");
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // edInput holds four fields in this fixed order: username, password, repeat password, then
    // full name. Any code that indexes the list relies on that order.
    target.edInput = Utils.listFilteringNull(
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_username, "field 'edInput'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_password, "field 'edInput'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_re_password, "field 'edInput'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_full_name, "field 'edInput'", EditText.class));
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFill = null;
    target.viewOTP = null;
    target.llPhoneOTP = null;
    target.edVerificationCode = null;
    target.edPhone = null;
    target.viewFooter = null;
    target.btnRegister = null;
    target.tvMesage = null;
    target.edInput = null;

    // Each of the four listeners set in the constructor is removed here and its view reference
    // dropped.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    tvActiveView.setOnClickListener(null);
    tvActiveView = null;

    // The base binding is released last.
    super.unbind();
  }
}
