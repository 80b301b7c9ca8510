/*
 * Binds the extra views of a VanHanDetailAdapter.BodyContent row on top of what the base
 * VanHanViewHolder binding sets. The super constructor runs first, so tvTitle and the optional
 * text fields are set before the row's own views. unbind clears the row's fields and then calls
 * super.unbind, which the base marks as required.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Adds the image block, the slide and the rating bar of a content row. The lists keep the order
 * of the ids: tv_1 then tv_2, img_1 then img_2.
 */
public final class VanHanDetailAdapter$BodyContent_ViewBinding extends VanHanDetailAdapter$VanHanViewHolder_ViewBinding {
    private VanHanDetailAdapter.BodyContent target;

    @UiThread
    public VanHanDetailAdapter$BodyContent_ViewBinding(VanHanDetailAdapter.BodyContent target, View source) {
        super(target, source);

        this.target = target;

        target.viewImg = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
        target.imgSlide = Utils.findRequiredViewAsType(source, R.id.img_slide, "field 'imgSlide'", ImageView.class);
        target.viewRatingBar = Utils.findRequiredViewAsType(source, R.id.view_rating_bar, "field 'viewRatingBar'", LinearLayout.class);
        // Both ids are required, so listFilteringNull here never drops an entry and each list
        // holds exactly two views.
        target.tvCaptions = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvCaptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvCaptions'", TextView.class));
        target.imgPictures = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.img_1, "field 'imgPictures'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_2, "field 'imgPictures'", ImageView.class));
    }

    @Override
    public void unbind() {
        VanHanDetailAdapter.BodyContent target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This class keeps its own target copy, so each level of the hierarchy guards against a
        // second unbind on its own.
        this.target = null;

        target.viewImg = null;
        target.imgSlide = null;
        target.viewRatingBar = null;
        target.tvCaptions = null;
        target.imgPictures = null;

        super.unbind();
    }
}
