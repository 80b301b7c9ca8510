/*
 * Binds a ListEventFragment to its layout. rvEvents is looked up as a RecyclerView, and btn_close
 * and btn_create both send clicks to onButtonClicked(View), which must tell them apart by id.
 * unbind clears that field and both listeners once, then lets the base binding clean up its own
 * views.
 */
package com.he.lichdungsu.presentation.fragment.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_ViewBinding;

public final class ListEventFragment_ViewBinding extends BaseMenuFragment_ViewBinding {
  private ListEventFragment target;

  private View btnCloseView;

  private View btnCreateView;

  @UiThread
  public ListEventFragment_ViewBinding(final ListEventFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing rv_events id, or a view there that is not a RecyclerView, makes the lookup throw
    // instead of leaving the field null.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onButtonClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onButtonClicked'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ListEventFragment target = this.target;
    // A second unbind throws, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;

    super.unbind();
  }
}
