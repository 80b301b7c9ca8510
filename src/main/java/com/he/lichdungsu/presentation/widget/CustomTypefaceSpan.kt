/*
 * Applies a given Typeface to spanned text while keeping the bold or italic look the text already
 * had, faking those styles on the paint when the new typeface lacks them. Drawing and measuring
 * both pass through the same helper, so the measured width matches the drawn text.
 */
package com.he.lichdungsu.presentation.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, val type: Typeface?) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        // type!! throws a NullPointerException if the span was built with a null typeface.
        applyCustomTypeFace(ds, type!!)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, type!!)
    }

    // Fakes bold/italic for styles the old typeface had but the new one lacks
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldTypeface: Typeface? = paint.typeface
        // With no previous typeface the old style counts as normal (0), so nothing is faked.
        val oldStyle: Int = oldTypeface?.style ?: 0

        // Example: old style BOLD_ITALIC (3) and new style ITALIC (2) give 3 and not 2 = 1, so
        // only bold is faked.
        val fakeStyle: Int = oldStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fakeStyle and Typeface.ITALIC != 0) {
            // A negative skew slants the glyphs rightward, imitating italic.
            paint.textSkewX = -0.25f
        }

        // Assigned last because the old typeface's style must be read before it is replaced.
        paint.typeface = tf
    }
}
