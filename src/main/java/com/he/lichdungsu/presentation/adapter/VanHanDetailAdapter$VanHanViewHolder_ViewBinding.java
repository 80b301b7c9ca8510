/*
 * Sets the text views shared by the row holders and clears them again in unbind. Subclass bindings
 * call this constructor first and this unbind last.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

/**
 * Not final: the Header and BodyContent bindings extend it. tv_sub_title and tv_description are
 * optional, so a row layout without them leaves those fields null.
 */
public class VanHanDetailAdapter$VanHanViewHolder_ViewBinding implements Unbinder {
    private VanHanDetailAdapter.VanHanViewHolder target;

    @UiThread
    public VanHanDetailAdapter$VanHanViewHolder_ViewBinding(VanHanDetailAdapter.VanHanViewHolder target, View source) {
        this.target = target;

        // tv_title is required: a layout without it makes the constructor throw, unlike the two
        // optional lookups below, which leave null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VanHanDetailAdapter.VanHanViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvDescription = null;
    }
}
