/*
 * Connects an XayNhaDialog to its layout. Three display views become dialog fields, and ten views
 * get click listeners that call back into the dialog. The close button calls onBtnCloseClicked
 * with no argument. The nine areas all share onCompassClicked and pass the tapped view, so the
 * dialog has to tell them apart itself. Each view with a listener is also kept in a field here, so
 * that unbind, which may run only once, can detach the listener and drop its hold on the dialog.
 * Every lookup throws on a missing or mistyped id, so a layout lacking any id fails during
 * construction.
 */
package com.he.lichdungsu.presentation.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Binds the compass image, title and content, plus ten click targets: a close button and the nine
 * areas view_1 to view_9.
 */
public final class XayNhaDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it to reject a repeated call.
   */
  private XayNhaDialog target;

  /**
   * Kept only so unbind can remove the close listener, because the dialog has no field for this
   * view.
   */
  private View btnCloseView;

  /**
   * The nine areas are held only here and not on the dialog, so these fields are the sole
   * references unbind can use to detach their listeners.
   */
  private View compassView1;

  private View compassView2;

  private View compassView3;

  private View compassView4;

  private View compassView5;

  private View compassView6;

  private View compassView7;

  private View compassView8;

  private View compassView9;

  @UiThread
  public XayNhaDialog_ViewBinding(XayNhaDialog target) {
    // Uses the dialog window's decor view as the root, so lookups cover the whole dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XayNhaDialog_ViewBinding(final XayNhaDialog target, View source) {
    this.target = target;

    View view;
    // The compass image, title and content are plain fields with no listener. They are looked up
    // first, so a missing one throws before any listener is attached.
    target.imgCompass = Utils.findRequiredViewAsType(source, R.id.img_compass, "field 'imgCompass'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    btnCloseView = view;
    // The anonymous listener captures the dialog, so the view keeps it reachable until unbind. The
    // debouncing base class ignores a click that arrives before the previous click's reset has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
    // view_9 is bound before view_1, so if several ids are missing the exception names view_9
    // first. unbind follows the same order, which has no other effect.
    view = Utils.findRequiredView(source, R.id.view_9, "method 'onCompassClicked'");
    compassView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each area passes its own view. For example, a tap on view_4 reaches onCompassClicked
        // with that view, and the handler must read its id to know which of the nine areas it was.
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_1, "method 'onCompassClicked'");
    compassView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2, "method 'onCompassClicked'");
    compassView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_3, "method 'onCompassClicked'");
    compassView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_4, "method 'onCompassClicked'");
    compassView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_5, "method 'onCompassClicked'");
    compassView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_6, "method 'onCompassClicked'");
    compassView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_7, "method 'onCompassClicked'");
    compassView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_8, "method 'onCompassClicked'");
    compassView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XayNhaDialog target = this.target;
    // Throws on a second call instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three are dialog fields. After this point, dialog code reading them sees null, so
    // it must not run after unbind.
    target.imgCompass = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Each listener is removed before its reference is dropped, so none of the ten views keeps the
    // dialog reachable through the captured target.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    compassView9.setOnClickListener(null);
    compassView9 = null;
    compassView1.setOnClickListener(null);
    compassView1 = null;
    compassView2.setOnClickListener(null);
    compassView2 = null;
    compassView3.setOnClickListener(null);
    compassView3 = null;
    compassView4.setOnClickListener(null);
    compassView4 = null;
    compassView5.setOnClickListener(null);
    compassView5 = null;
    compassView6.setOnClickListener(null);
    compassView6 = null;
    compassView7.setOnClickListener(null);
    compassView7 = null;
    compassView8.setOnClickListener(null);
    compassView8 = null;
  }
}
