/*
 * Binds the home calendar tab: date and time labels, a nested scroll view, an up-arrow image, week
 * and month RecyclerViews and the week pager card, plus previous and next buttons. Five of these
 * views get a debouncing click listener, and all five call the one fragment method onBtnClicked
 * with the tapped view, so the fragment tells the source apart by that argument. Unbinding works
 * outward through the layers: this class nulls its fields and removes its listeners, then the base
 * class clears the header fields.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public class CommonTabCalendarHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonTabCalendarHomeFragment target;

  /**
   * Each of these five view fields keeps a clicked view only so that unbind can remove its
   * listener; all are null after unbind.
   */
  private View tvDateView;

  private View tvTimeView;

  private View imgUpView;

  private View btnNextView;

  private View btnPreviousView;

  @UiThread
  public CommonTabCalendarHomeFragment_ViewBinding(final CommonTabCalendarHomeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_date must exist and be a TextView, or binding throws. For example, a tap on it calls
    // onBtnClicked with this TextView as the argument.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onBtnClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBtnClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_up, "field 'imgUp' and method 'onBtnClicked'");
    target.imgUp = Utils.castView(view, R.id.img_up, "field 'imgUp'", ImageView.class);
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recycler_view_month, "field 'recyclerViewMonth'", RecyclerView.class);
    target.pagerWeekCard = Utils.findRequiredViewAsType(source, R.id.ll_pager_week, "field 'pagerWeekCard'", CardView.class);
    // btn_previous and btn_next are required only for their listeners; the fragment has no field
    // for either.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onBtnClicked'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonTabCalendarHomeFragment target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.nestedScroll = null;
    target.imgUp = null;
    target.recyclerViewWeek = null;
    target.recyclerViewMonth = null;
    target.pagerWeekCard = null;

    // Removing the listeners drops the reference each anonymous listener holds to the fragment
    // through the captured target.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
