/*
 * Wires the five views of one hour row into HourTotXauAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id under the row's root and assigns it to the matching
 * holder field; unbind then drops the holder and nulls those same fields.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class HourTotXauAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HourTotXauAdapter.ViewHolder target;

    @UiThread
    public HourTotXauAdapter$ViewHolder_ViewBinding(HourTotXauAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewStar = Utils.findRequiredViewAsType(source, R.id.view_star, "field 'viewStar'", LinearLayout.class);
        target.tvTinh = Utils.findRequiredViewAsType(source, R.id.tv_tinh, "field 'tvTinh'", TextView.class);
        target.tvNghi = Utils.findRequiredViewAsType(source, R.id.tv_nghi, "field 'tvNghi'", TextView.class);
        target.tvKi = Utils.findRequiredViewAsType(source, R.id.tv_ki, "field 'tvKi'", TextView.class);
    }

    @Override
    public void unbind() {
        HourTotXauAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.viewStar = null;
        target.tvTinh = null;
        target.tvNghi = null;
        target.tvKi = null;
    }
}
