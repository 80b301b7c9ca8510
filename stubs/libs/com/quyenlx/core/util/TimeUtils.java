// Stand-in for com.quyenlx.core.util.TimeUtils (the author's "core" library): date formatting by
// pattern, in the default locale.
package com.quyenlx.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(Date date, String pattern) {
        return getDateFormat(pattern).format(date);
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
