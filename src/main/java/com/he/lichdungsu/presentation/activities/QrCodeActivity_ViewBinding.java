/*
 * Looks up QrCodeActivity's views by id, stores them in its fields, then wires the clickable ones;
 * unbind reverses this. The binding keeps the click views itself so unbind can detach their
 * listeners. It may be unbound only once: a second call throws.
 */
package com.he.lichdungsu.presentation.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Binds the result panel of QrCodeActivity. btn_left, btn_gallery and tv_done all call
 * onBtnClicked.
 */
public final class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View btnLeftView;

  private View btnGalleryView;

  private View tvDoneView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Without a view, the search starts at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The title lives under id tv_1. A required lookup throws if the id is absent or the view has
    // another type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvTitle'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.img_done, "field 'imgDone'", ImageView.class);
    target.viewSuccess = Utils.findRequiredView(source, R.id.view_success, "field 'viewSuccess'");
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onBtnClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a click that comes right after
    // another one, so a quick double tap calls onBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onBtnClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onBtnClicked'");
    btnGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvExpired = null;
    target.imgDone = null;
    target.viewSuccess = null;
    target.tvDone = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnGalleryView.setOnClickListener(null);
    btnGalleryView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
