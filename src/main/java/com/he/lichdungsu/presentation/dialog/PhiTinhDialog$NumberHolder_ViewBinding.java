/*
 * Binds the one number TextView of a PhiTinhDialog.NumberHolder row and clears it again in unbind.
 * The lookup fails if tv_number is absent or is not a TextView, and a second unbind throws because
 * target is already null.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class PhiTinhDialog$NumberHolder_ViewBinding implements Unbinder {
  private PhiTinhDialog.NumberHolder target;

  @UiThread
  public PhiTinhDialog$NumberHolder_ViewBinding(PhiTinhDialog.NumberHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PhiTinhDialog.NumberHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNumber = null;
  }
}
