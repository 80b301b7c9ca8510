// Stand-in for com.quyenlx.core.util.RegexUtils (the author's "core" library): the phone number
// and e-mail tests the login, register and recovery screens use.
package com.quyenlx.core.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** A Vietnamese number: 0, 84 or +84, then 9 or 10 digits (mobile and landline). */
    private static final Pattern TEL = Pattern.compile("^(\\+?84|0)\\d{9,10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private RegexUtils() {
    }

    public static boolean isTel(CharSequence input) {
        return input != null && TEL.matcher(input).matches();
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
