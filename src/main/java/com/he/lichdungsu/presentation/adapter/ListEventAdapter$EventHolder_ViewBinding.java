/*
 * Fills the EventHolder's tvTitle and tvDescription fields with the row view's children found by
 * id, and clears them on unbind. A missing view, or one that is not a TextView, makes the
 * constructor fail with the field named in the message.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.he.lichdungsu.R;

public final class ListEventAdapter$EventHolder_ViewBinding implements Unbinder {
    private ListEventAdapter.EventHolder target;

    @UiThread
    public ListEventAdapter$EventHolder_ViewBinding(ListEventAdapter.EventHolder target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ListEventAdapter.EventHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means any later unbind call finds it null and throws above.
        this.target = null;

        target.tvTitle = null;
        target.tvDescription = null;
    }
}
