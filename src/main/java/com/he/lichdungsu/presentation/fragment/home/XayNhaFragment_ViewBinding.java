/*
 * Binds the XayNha fragment's scroll views, title, WebView content and three images, on top of the
 * base fragment bindings. Both compass images forward raw touch events to onCompassTouchEvent. The
 * slide image and the info view use debounced click listeners. Four view fields keep the views
 * that carry listeners, so unbind can detach each one with the matching touch or click setter
 * before the base binding clears its part.
 */
package com.he.lichdungsu.presentation.fragment.home;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;
import com.he.lichdungsu.presentation.fragment.BaseFragment_ViewBinding;

public final class XayNhaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XayNhaFragment target;

  private View view2131493116;

  private View view2131493086;

  private View view2131493115;

  private View view2131493215;

  /**
   * Silences the lint warning for a touch listener set on a view that does not call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public XayNhaFragment_ViewBinding(final XayNhaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", ScrollView.class);
    target.viewDescription = Utils.findRequiredViewAsType(source, R.id.view_description, "field 'viewDescription'", ScrollView.class);
    target.tvTitleXayNha = Utils.findRequiredViewAsType(source, R.id.tv_title_xay_nha, "field 'tvTitleXayNha'", TextView.class);
    target.tvContentXayNha = Utils.findRequiredViewAsType(source, R.id.tv_content_xay_nha, "field 'tvContentXayNha'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_compass, "field 'imgCompass' and method 'onCompassTouchEvent'");
    target.imgCompass = Utils.castView(view, R.id.img_compass, "field 'imgCompass'", ImageView.class);
    view2131493116 = view;
    // The handler's result is returned as is; returning true consumes the touch, so the view's own
    // touch handling does not run for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onCompassTouchEvent(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_compass_description, "field 'imgCompassDescription' and method 'onCompassTouchEvent'");
    target.imgCompassDescription = Utils.castView(view, R.id.img_compass_description, "field 'imgCompassDescription'", ImageView.class);
    view2131493086 = view;
    // Same handler as the main compass, so the handler receives the view to tell the two images
    // apart.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onCompassTouchEvent(v, event);
      }
    });
    // Unlike the compass images, the slide image takes debounced clicks, and its handler gets no
    // view argument.
    view = Utils.findRequiredView(source, R.id.img_slide, "field 'imgSlide' and method 'onSlideClicked'");
    target.imgSlide = Utils.castView(view, R.id.img_slide, "field 'imgSlide'", ImageView.class);
    view2131493115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSlideClicked();
      }
    });
    // The info view is not stored in any target field; only its click is bound, so this binding
    // keeps the one reference to it that unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onBtnInfoClicked'");
    view2131493215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XayNhaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.viewDescription = null;
    target.tvTitleXayNha = null;
    target.tvContentXayNha = null;
    target.imgCompass = null;
    target.imgCompassDescription = null;
    target.imgSlide = null;

    // Touch listeners are removed with setOnTouchListener and click listeners with
    // setOnClickListener; clearing with the wrong setter would leave the original listener
    // attached.
    view2131493116.setOnTouchListener(null);
    view2131493116 = null;
    view2131493086.setOnTouchListener(null);
    view2131493086 = null;
    view2131493115.setOnClickListener(null);
    view2131493115 = null;
    view2131493215.setOnClickListener(null);
    view2131493215 = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
