// Stand-in for com.quyenlx.core.util.ToastUtils (the author's "core" library): a short toast.
package com.quyenlx.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
