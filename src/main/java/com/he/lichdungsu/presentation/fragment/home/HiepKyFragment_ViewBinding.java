/*
 * Binds the HiepKy fragment's widgets from its inflated layout, then releases them again. The
 * superclass constructor binds the shared calendar-tab views first. This constructor then finds
 * each required view in source and stores it in a field of the target. Taps on the event panel and
 * on the slide image both go to the same onViewHaveEventClicked handler. unbind may run only once,
 * after the views are no longer used: it nulls the target's fields, detaches both click listeners
 * and then lets the superclass clear its own bindings.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class HiepKyFragment_ViewBinding extends CommonTabCalendarHomeFragment_ViewBinding {
  /**
   * Set only between construction and unbind; unbind sets it back to null, which marks the binding
   * as cleared.
   */
  private HiepKyFragment target;

  /**
   * Holds the event panel so unbind can remove the click listener attached to it.
   */
  private View view2131493094;

  /**
   * Holds the slide image so unbind can remove the click listener attached to it.
   */
  private View view2131493086;

  @UiThread
  public HiepKyFragment_ViewBinding(final HiepKyFragment target, View source) {
    // The superclass binds the shared calendar-tab views on the same target and source before this
    // class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the field and method names in the
    // message, when the layout lacks the view, so a missing id fails here rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.view_have_event, "field 'viewHaveEvent' and method 'onViewHaveEventClicked'");
    target.viewHaveEvent = view;
    view2131493094 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, and it passes the
    // tapped view so the shared handler can tell the panel from the image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewHaveEventClicked(v);
      }
    });
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.tvPositiveDay = Utils.findRequiredViewAsType(source, R.id.tv_positive_day, "field 'tvPositiveDay'", TextView.class);
    target.tvNegativeDay = Utils.findRequiredViewAsType(source, R.id.tv_negative_day, "field 'tvNegativeDay'", TextView.class);
    target.tvNegativeMonth = Utils.findRequiredViewAsType(source, R.id.tv_negative_month, "field 'tvNegativeMonth'", TextView.class);
    target.tvTrucTu = Utils.findRequiredViewAsType(source, R.id.tv_truc_tu, "field 'tvTrucTu'", TextView.class);
    // The untyped view is kept for the listener, while castView gives the field an ImageView and
    // throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.img_slide, "field 'imgSlide' and method 'onViewHaveEventClicked'");
    target.imgSlide = Utils.castView(view, R.id.img_slide, "field 'imgSlide'", ImageView.class);
    view2131493086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewHaveEventClicked(v);
      }
    });
    target.tvCatThan = Utils.findRequiredViewAsType(source, R.id.tv_cat_than, "field 'tvCatThan'", TextView.class);
    target.tvNghi = Utils.findRequiredViewAsType(source, R.id.tv_nghi, "field 'tvNghi'", TextView.class);
    target.tvHungThan = Utils.findRequiredViewAsType(source, R.id.tv_hung_than, "field 'tvHungThan'", TextView.class);
    target.tvKy = Utils.findRequiredViewAsType(source, R.id.tv_ky, "field 'tvKy'", TextView.class);
    target.rvHourXuatHanh = Utils.findRequiredViewAsType(source, R.id.rv_hour_xuat_hanh, "field 'rvHourXuatHanh'", RecyclerView.class);
    target.rvHourTotXau = Utils.findRequiredViewAsType(source, R.id.rv_gio_tot_xau, "field 'rvHourTotXau'", RecyclerView.class);
    target.tvHoangDaoHacDao = Utils.findRequiredViewAsType(source, R.id.tv_hoang_dao_hac_dao, "field 'tvHoangDaoHacDao'", TextView.class);
    // The list keeps argument order: year, month, day, hour. Every lookup is required and never
    // yields null, so the filter drops nothing and the list always has four entries.
    target.tvCanChi = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_year, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_month, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_day, "field 'tvCanChi'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_can_chi_hour, "field 'tvCanChi'", TextView.class));
    // Always holds five entries in the order of the ids below, so code reading this list depends
    // on that index order.
    target.arrTVNguHanh = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_ngu_hanh_cat_hung, "field 'arrTVNguHanh'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ngu_hanh_nap_am, "field 'arrTVNguHanh'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ngu_hanh_ngu_hanh, "field 'arrTVNguHanh'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ngu_hanh_hop, "field 'arrTVNguHanh'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_ngu_hanh_khac, "field 'arrTVNguHanh'", TextView.class));
  }

  @Override
  public void unbind() {
    HiepKyFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields of a fragment that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHaveEvent = null;
    target.tvEventTitle = null;
    target.tvMonthYear = null;
    target.tvPositiveDay = null;
    target.tvNegativeDay = null;
    target.tvNegativeMonth = null;
    target.tvTrucTu = null;
    target.imgSlide = null;
    target.tvCatThan = null;
    target.tvNghi = null;
    target.tvHungThan = null;
    target.tvKy = null;
    target.rvHourXuatHanh = null;
    target.rvHourTotXau = null;
    target.tvHoangDaoHacDao = null;
    target.tvCanChi = null;
    target.arrTVNguHanh = null;

    // Removing the listeners stops the old views from calling back into the fragment after
    // unbinding.
    view2131493094.setOnClickListener(null);
    view2131493094 = null;
    view2131493086.setOnClickListener(null);
    view2131493086 = null;

    // Superclass cleanup runs last, after this class has cleared everything it set.
    super.unbind();
  }
}
