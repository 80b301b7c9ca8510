/*
 * Finds the event dialog's title and content texts and three clickable views in a view tree, and
 * sends each of those clicks to the dialog's onBtnClicked. The one-argument constructor searches
 * the window's decor view. unbind clears the text fields and removes the three listeners, and may
 * run only once.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Binds the event texts. btn_close, btn_setup and the root all call onBtnClicked.
 */
public final class DetailEventDialog_ViewBinding implements Unbinder {
  private DetailEventDialog target;

  private View btnCloseView;

  private View btnSetupView;

  private View rootViewView;

  @UiThread
  public DetailEventDialog_ViewBinding(DetailEventDialog target) {
    // The dialog's layout must already be set, because every id below is required and a missing
    // one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailEventDialog_ViewBinding(final DetailEventDialog target, View source) {
    this.target = target;

    View view;
    // Only the two texts are stored in the dialog; the three clickable views are kept here alone.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setup, "method 'onBtnClicked'");
    btnSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // The root view also forwards to onBtnClicked, so a tap anywhere on it reaches the same
    // handler as the buttons, which is told apart by the view's id.
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onBtnClicked'");
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailEventDialog target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    // Removing the listeners drops the listeners' hold on the dialog through the views.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSetupView.setOnClickListener(null);
    btnSetupView = null;
    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
