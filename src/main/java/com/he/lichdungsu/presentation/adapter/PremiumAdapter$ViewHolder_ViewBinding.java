/*
 * Connects a PremiumAdapter.ViewHolder to the views of one inflated row, and undoes that
 * connection on unbind. The constructor fills the holder's root and title fields. If the row has a
 * view_by_premium view, it gets a debounced click listener that calls the holder's onBtnClicked.
 * unbind clears the fields and that listener, and it throws if called a second time.
 */
package com.he.lichdungsu.presentation.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.he.lichdungsu.R;

public final class PremiumAdapter$ViewHolder_ViewBinding implements Unbinder {

    private PremiumAdapter.ViewHolder target;

    private View viewByPremium;

    @UiThread
    public PremiumAdapter$ViewHolder_ViewBinding(final PremiumAdapter.ViewHolder target, View view) {
        this.target = target;

        // Both lookups are optional, so a layout without these ids leaves the fields null rather
        // than throwing.
        target.rootView = view.findViewById(R.id.rl_view);
        target.tvTitle = Utils.findOptionalViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);

        viewByPremium = view.findViewById(R.id.view_by_premium);
        if (viewByPremium != null) {
            viewByPremium.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBtnClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        PremiumAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the other fields means a repeated unbind fails at the null check
        // above.
        this.target = null;

        target.rootView = null;
        target.tvTitle = null;

        if (viewByPremium != null) {
            viewByPremium.setOnClickListener(null);
            viewByPremium = null;
        }

    }
}
