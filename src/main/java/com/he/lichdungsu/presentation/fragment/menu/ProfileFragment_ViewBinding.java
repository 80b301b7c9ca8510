/*
 * Binds the profile screen's texts, avatar and address field, plus four clickable views, after the
 * base menu binding. tv_by_premium and view_connect_fb are stored and clickable, while view_share
 * and view_logout are only clickable. Every click goes to onBtnClicked with the clicked view.
 * unbind clears the fields and listeners, then calls the base unbind, and may run only once.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

/**
 * Binds the profile fields. The Facebook, share, logout and premium views all call onBtnClicked.
 */
public final class ProfileFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  /**
   * Typed as ProfileFragment so that its fields and onBtnClicked can be reached.
   */
  private ProfileFragment target;

  /**
   * This and the next three fields keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View viewConnectFbView;

  private View viewShareView;

  private View viewLogoutView;

  private View tvByPremiumView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // The base views are bound before any of these.
    super(target, source);

    this.target = target;

    View view;
    // tv_menu is stored without a listener.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_by_premium, "field 'tvByPremium' and method 'onBtnClicked'");
    // castView only checks the type of the view found just above.
    target.tvByPremium = Utils.castView(view, R.id.tv_by_premium, "field 'tvByPremium'", TextView.class);
    tvByPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHeId = Utils.findRequiredViewAsType(source, R.id.tv_he_id, "field 'tvHeId'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // ed_address is an EditText, so a TextView in the layout under that id would make the lookup
    // throw.
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // Stored in viewConnectFB and also made clickable.
    view = Utils.findRequiredView(source, R.id.view_connect_fb, "field 'viewConnectFB' and method 'onBtnClicked'");
    target.viewConnectFB = view;
    viewConnectFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // view_share and view_logout are not stored in the fragment; onBtnClicked must recognise them
    // by id.
    view = Utils.findRequiredView(source, R.id.view_share, "method 'onBtnClicked'");
    viewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_logout, "method 'onBtnClicked'");
    viewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.tvByPremium = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvHeId = null;
    target.tvType = null;
    target.tvEmail = null;
    target.edAddress = null;
    target.viewConnectFB = null;

    // Listener removal drops the references from the views back to the fragment.
    viewConnectFbView.setOnClickListener(null);
    viewConnectFbView = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    viewLogoutView.setOnClickListener(null);
    viewLogoutView = null;
    tvByPremiumView.setOnClickListener(null);
    tvByPremiumView = null;

    // The base unbind runs after this class has cleaned up.
    super.unbind();
  }
}
