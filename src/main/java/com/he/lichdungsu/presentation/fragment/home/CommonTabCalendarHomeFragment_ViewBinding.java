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

/**
 * Not final, so other bindings can extend it. It binds the calendar views and sends five clickable
 * views to one handler.
 */
public class CommonTabCalendarHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommonTabCalendarHomeFragment target;

  private View viewded2;

  private View viewded1;

  private View viewded5;

  private View viewded3;

  private View viewded4;

  @UiThread
  public CommonTabCalendarHomeFragment_ViewBinding(final CommonTabCalendarHomeFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // All five listeners call onBtnClicked with the clicked view, so the handler must tell them
    // apart, for example by id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onBtnClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewded2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onBtnClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewded1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // Every lookup in this constructor is required. A layout missing any of these ids throws at
    // bind time, and listeners set on earlier views stay attached.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_up, "field 'imgUp' and method 'onBtnClicked'");
    target.imgUp = Utils.castView(view, R.id.img_up, "field 'imgUp'", ImageView.class);
    viewded5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recycler_view_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewMonth = Utils.findRequiredViewAsType(source, R.id.recycler_view_month, "field 'recyclerViewMonth'", RecyclerView.class);
    target.pagerWeekCard = Utils.findRequiredViewAsType(source, R.id.ll_pager_week, "field 'pagerWeekCard'", CardView.class);
    // btn_previous and btn_next only receive listeners and have no fragment field, so the kept
    // references below are the only way to detach them.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onBtnClicked'");
    viewded4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onBtnClicked'");
    viewded3 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.nestedScroll = null;
    target.imgUp = null;
    target.recyclerViewWeek = null;
    target.recyclerViewMonth = null;
    target.pagerWeekCard = null;

    // Listeners are removed through the kept references, because the matching fragment fields were
    // cleared just above.
    viewded2.setOnClickListener(null);
    viewded2 = null;
    viewded1.setOnClickListener(null);
    viewded1 = null;
    viewded5.setOnClickListener(null);
    viewded5 = null;
    viewded4.setOnClickListener(null);
    viewded4 = null;
    viewded3.setOnClickListener(null);
    viewded3 = null;

    // The base clears the shared header fields last.
    super.unbind();
  }
}
