/*
 * Styles the text range from start to end with an optional color resource and a medium-weight font
 * that getFontRes loads when called.
 */
package com.he.lichdungsu.domain.model

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.res.ResourcesCompat
import com.he.lichdungsu.R

class TagIndex(val start: Int, val end: Int, val colorRes: Int? = null, val fontRes: Int = R.font.text_pro_medium) {
    /**
     * Can return null when the font cannot be loaded.
     */
    fun getFontRes(context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
