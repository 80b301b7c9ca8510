/*
 * Binds the notification detail fragment's name, date and content texts and one button on top of
 * the base menu binding. The base constructor runs first and the base unbind runs last. unbind may
 * be called only once.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

/**
 * Binds the notification texts. The toolbar's right button (the delete) is wired by the base binding
 * to onBtnRightClicked, which this fragment overrides.
 */
public final class NotificationDetailFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  private NotificationDetailFragment target;

  private View btnClickView;

  @UiThread
  public NotificationDetailFragment_ViewBinding(final NotificationDetailFragment target, View source) {
    // The base binding wires the toolbar before these lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btn_click is not stored in the fragment; only this binding keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_click, "method 'onBtnClicked'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onBtnClicked is called, so the handler does not get the view.
        target.onBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCreated = null;
    target.tvContent = null;

    btnClickView.setOnClickListener(null);
    btnClickView = null;

    // The base unbind comes after this class has cleared its fields and listener.
    super.unbind();
  }
}
