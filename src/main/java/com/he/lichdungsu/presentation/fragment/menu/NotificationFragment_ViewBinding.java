/*
 * Binds the notification list and its swipe refresh layout after the base menu binding. It sets no
 * listeners. unbind nulls both fields and then calls the base unbind, once only.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

/**
 * Binds the notification list and its pull-to-refresh layout; no listeners are set here.
 */
public final class NotificationFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    // Base views are bound first.
    super(target, source);

    this.target = target;

    // Both views are required; the layout must contain rv_notification as a RecyclerView and
    // sw_notification as a SwipeRefreshLayout.
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotification = null;
    target.swNotification = null;

    // Runs after the subclass fields are cleared.
    super.unbind();
  }
}
