/*
 * Connects a VanHanAdapter.ViewHolder to its row. The img_vanhan view is looked up as required,
 * cast to ImageView and stored in the holder. It also gets a debounced click listener that
 * forwards to onBtnClicked. unbind nulls the field, removes the listener and throws if called
 * again.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.he.lichdungsu.R;

public final class VanHanAdapter$ViewHolder_ViewBinding implements Unbinder {

    private VanHanAdapter.ViewHolder target;

    private View imgVanHanView;

    @UiThread
    public VanHanAdapter$ViewHolder_ViewBinding(final VanHanAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredView throws when the id is missing, so the listener below is attached
        // without a null check.
        View clickView = Utils.findRequiredView(view, R.id.img_vanhan, "field 'imgVanHan' and method 'onBtnClicked'");
        target.imgVanHan = Utils.castView(clickView, R.id.img_vanhan, "field 'imgVanHan'", ImageView.class);

        // Kept so unbind can still remove the listener after the holder reference is cleared.
        imgVanHanView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClicked();
            }
        });

    }

    @Override
    public void unbind() {
        VanHanAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.imgVanHan = null;

        imgVanHanView.setOnClickListener(null);
        imgVanHanView = null;

    }
}
