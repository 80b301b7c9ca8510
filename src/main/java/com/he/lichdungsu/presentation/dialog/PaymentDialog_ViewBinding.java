/*
 * Finds the WebView in the payment dialog's view tree and stores it in the dialog's webView field;
 * unbind sets that field back to null, once only.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Binds the payment page's WebView.
 */
public final class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    // Throws if web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
