/*
 * Styles text matched by its name with an optional color resource and a regular-weight font that
 * getFontRes resolves on demand.
 */
package com.he.lichdungsu.domain.model

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.res.ResourcesCompat
import com.he.lichdungsu.R

class TagName(val name: String, val colorRes: Int? = null, val fontRes: Int = R.font.text_pro_regular) {
    fun getFontRes(context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
