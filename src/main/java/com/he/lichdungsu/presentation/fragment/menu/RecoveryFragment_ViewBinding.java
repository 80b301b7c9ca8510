/*
 * Binds the views of a RecoveryFragment's layout to its fields and wires two click handlers, then
 * undoes all of it on unbind. The constructor looks up each view by resource id under the given
 * source view, casting where a type is needed. It keeps its own references to the two clickable
 * views so their listeners can be removed later. unbind may run only once after construction: it
 * nulls the fragment's fields, detaches both listeners, and then lets the base binding release its
 * part.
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

public final class RecoveryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecoveryFragment target;

  private View tvRecoveryView;

  private View btnLeftView;

  @UiThread
  public RecoveryFragment_ViewBinding(final RecoveryFragment target, View source) {
    // The base binding receives the same target and source before this class binds the recovery
    // screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    // findRequiredView throws if the id is not found, and the description names both the field and
    // the click method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_recovery, "field 'tvRecovery' and method 'onBtnClicked'");
    target.tvRecovery = Utils.castView(view, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
    tvRecoveryView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked();
      }
    });
    target.viewInput = Utils.findRequiredView(source, R.id.view_input_phone_or_mail, "field 'viewInput'");
    target.viewInpuPassword = Utils.findRequiredView(source, R.id.view_input_password, "field 'viewInpuPassword'");
    // btn_left is bound only for its click method, so no fragment field holds it, and btnLeftView
    // is the only reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnLeftClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClicked();
      }
    });
    // Both password fields go into one list in this order: new password first, then its repeat.
    // listFilteringNull drops null entries, but findRequiredViewAsType would already have thrown
    // for a missing view.
    target.edPassword = Utils.listFilteringNull(
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_new_password, "field 'edPassword'", EditText.class),
        Utils.<EditText>findRequiredViewAsType(source, R.id.ed_re_password, "field 'edPassword'", EditText.class));
  }

  @Override
  public void unbind() {
    RecoveryFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotify = null;
    target.tvInput = null;
    target.edInput = null;
    target.tvRecovery = null;
    target.viewInput = null;
    target.viewInpuPassword = null;
    target.edPassword = null;

    // Clearing the listener stops the view from holding the anonymous listener, which captures the
    // fragment.
    tvRecoveryView.setOnClickListener(null);
    tvRecoveryView = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    // The base binding unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
