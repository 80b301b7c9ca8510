/*
 * Binds a PresentAndByPremiumFragment's mail image and web view on top of the menu bindings.
 * Because the superclass constructor runs first, the header button click handlers are already
 * wired when these fields are set.
 */
package com.he.lichdungsu.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class PresentAndByPremiumFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  private PresentAndByPremiumFragment target;

  @UiThread
  public PresentAndByPremiumFragment_ViewBinding(PresentAndByPremiumFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgMail = Utils.findRequiredViewAsType(source, R.id.img_mail, "field 'imgMail'", ImageView.class);
    target.webView1 = Utils.findRequiredViewAsType(source, R.id.web_view_1, "field 'webView1'", WebView.class);
  }

  @Override
  public void unbind() {
    PresentAndByPremiumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMail = null;
    target.webView1 = null;

    // Runs after this layer's fields are nulled. The menu layer then removes its click listeners,
    // and the base layer clears the header fields.
    super.unbind();
  }
}
