/*
 * Finds the icon and text views of one home tab and stores them in the tab's fields; unbind nulls
 * them again and may run only once.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Binds the icon and text of one custom home tab; MyTab binds itself, so source is the tab.
 */
public final class ContainerHomeFragment$MyTab_ViewBinding implements Unbinder {
  private ContainerHomeFragment.MyTab target;

  @UiThread
  public ContainerHomeFragment$MyTab_ViewBinding(ContainerHomeFragment.MyTab target) {
    // MyTab is itself a View, so it serves as both target and search root, and the lookups only
    // look among its own children.
    this(target, target);
  }

  @UiThread
  public ContainerHomeFragment$MyTab_ViewBinding(ContainerHomeFragment.MyTab target, View source) {
    this.target = target;

    // Both ids are required; a tab layout without tab_icon or tab_text makes this throw.
    target.tabIcon = Utils.findRequiredViewAsType(source, R.id.tab_icon, "field 'tabIcon'", ImageView.class);
    target.tabText = Utils.findRequiredViewAsType(source, R.id.tab_text, "field 'tabText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContainerHomeFragment.MyTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIcon = null;
    target.tabText = null;
  }
}
