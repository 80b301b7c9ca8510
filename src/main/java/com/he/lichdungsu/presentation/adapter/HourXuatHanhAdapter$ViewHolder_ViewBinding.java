/*
 * Binds the title and content views of one HourXuatHanhAdapter row into its ViewHolder and later
 * releases them. Each lookup throws if the id is missing or the view has another type.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class HourXuatHanhAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HourXuatHanhAdapter.ViewHolder target;

    @UiThread
    public HourXuatHanhAdapter$ViewHolder_ViewBinding(HourXuatHanhAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        HourXuatHanhAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared first, so a second unbind call hits the check above and
        // throws.
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
