/*
 * Fills the holder's tvNumber field with the row view's TextView found by id, and clears it on
 * unbind. The lookup fails, naming the field, if the view is missing or of another type.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class NumberPhiTinhAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NumberPhiTinhAdapter.ViewHolder target;

    @UiThread
    public NumberPhiTinhAdapter$ViewHolder_ViewBinding(NumberPhiTinhAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        NumberPhiTinhAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // unbind works once, because the second call finds target null and throws.
        this.target = null;

        target.tvNumber = null;
    }
}
