/*
 * Binds img_age of a VanHanDetailAdapter.Header row after the base binding has set the shared text
 * views. unbind clears imgAge and then hands off to the base unbind.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Adds the age image of the header row.
 */
public final class VanHanDetailAdapter$Header_ViewBinding extends VanHanDetailAdapter$VanHanViewHolder_ViewBinding {
    private VanHanDetailAdapter.Header target;

    @UiThread
    public VanHanDetailAdapter$Header_ViewBinding(VanHanDetailAdapter.Header target, View source) {
        super(target, source);

        this.target = target;

        target.imgAge = Utils.findRequiredViewAsType(source, R.id.img_age, "field 'imgAge'", ImageView.class);
    }

    @Override
    public void unbind() {
        VanHanDetailAdapter.Header target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAge = null;

        // Skipping this call would leave tvTitle and the optional text views still set on the
        // holder.
        super.unbind();
    }
}
