/*
 * Binds the menu screen after the base menu binding, which runs first in the constructor. Some
 * views are stored in the fragment, some only get a click listener, and a few, such as tv_premium
 * and view_connect_fb, get both. Every listener calls onBtnClicked with the clicked view. unbind
 * clears this class's fields and listeners first and calls the base unbind last, so the base is
 * torn down after the subclass.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

/**
 * Binds MenuFragment's account, premium and Facebook views on top of the menu toolbar binding.
 * Every menu entry calls onBtnClicked, which tells them apart by the view's id.
 */
public final class MenuFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  /**
   * Typed as MenuFragment so that the fields and onBtnClicked, which the base binding does not
   * know, can be reached.
   */
  private MenuFragment target;

  /**
   * This and the following view fields keep each clickable view so that unbind can remove its
   * listener.
   */
  private View tvPremiumView;

  private View tvActiveView;

  private View viewAccountView;

  private View tvPresentView;

  private View tvEventsView;

  private View tvByPremiumView;

  private View tvRateView;

  private View tvContactView;

  private View viewConnectFbView;

  private View viewShareView;

  private View viewBuyVipView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    // The base binding must bind its own views first; it keeps its own reference to the same
    // fragment.
    super(target, source);

    this.target = target;

    View view;
    // tv_menu is stored but gets no listener here.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_premium, "field 'tvPremium' and method 'onBtnClicked'");
    // The view was already found untyped for the listener, so castView only checks that it is a
    // TextView, throwing if not.
    target.tvPremium = Utils.castView(view, R.id.tv_premium, "field 'tvPremium'", TextView.class);
    tvPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // view_connect_fb is clickable, but view_connected_fb below is only stored, so the fragment
    // can switch between the two without a second listener.
    view = Utils.findRequiredView(source, R.id.view_connect_fb, "field 'viewConnectFB' and method 'onBtnClicked'");
    target.viewConnectFB = view;
    viewConnectFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.viewConnectedFB = Utils.findRequiredView(source, R.id.view_connected_fb, "field 'viewConnectedFB'");
    target.tvFbName = Utils.findRequiredViewAsType(source, R.id.tv_fb_name, "field 'tvFbName'", TextView.class);
    // view_buy_vip is both stored and made clickable.
    view = Utils.findRequiredView(source, R.id.view_buy_vip, "field 'viewBuyVip' and method 'onBtnClicked'");
    target.viewBuyVip = view;
    viewBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onBtnClicked'");
    target.tvActive = Utils.castView(view, R.id.tv_active, "field 'tvActive'", TextView.class);
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // From here on the views get only listeners; the fragment has no field for them and can only
    // tell them apart by id inside onBtnClicked.
    view = Utils.findRequiredView(source, R.id.view_account, "method 'onBtnClicked'");
    viewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_present, "method 'onBtnClicked'");
    tvPresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_events, "method 'onBtnClicked'");
    tvEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by_premium, "method 'onBtnClicked'");
    tvByPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate, "method 'onBtnClicked'");
    tvRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onBtnClicked'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share, "method 'onBtnClicked'");
    viewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // Throws on a second unbind, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null means any fragment code that runs after unbind and reads them sees
    // null.
    target.tvMenu = null;
    target.tvPremium = null;
    target.imgAvatar = null;
    target.tvAccount = null;
    target.tvType = null;
    target.viewConnectFB = null;
    target.viewConnectedFB = null;
    target.tvFbName = null;
    target.viewBuyVip = null;
    target.tvActive = null;

    // Each listener is removed before its reference is dropped, so the views no longer lead back
    // to the fragment.
    tvPremiumView.setOnClickListener(null);
    tvPremiumView = null;
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;
    viewAccountView.setOnClickListener(null);
    viewAccountView = null;
    tvPresentView.setOnClickListener(null);
    tvPresentView = null;
    tvEventsView.setOnClickListener(null);
    tvEventsView = null;
    tvByPremiumView.setOnClickListener(null);
    tvByPremiumView = null;
    tvRateView.setOnClickListener(null);
    tvRateView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    viewConnectFbView.setOnClickListener(null);
    viewConnectFbView = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    viewBuyVipView.setOnClickListener(null);
    viewBuyVipView = null;

    // Called last so the base binding clears its own views after this class has finished.
    super.unbind();
  }
}
