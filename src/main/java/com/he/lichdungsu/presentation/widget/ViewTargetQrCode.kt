/*
 * Draws a scan overlay: a translucent dark fill over the whole view except a window inside a
 * centered QR bitmap, then the bitmap, then a two-line centered caption below it. All geometry is
 * recomputed on each draw from the view size and the bitmap size. The window is clipped out for
 * the fill only, and the clip is undone before the bitmap and text are drawn.
 */
package com.he.lichdungsu.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.support.v4.content.res.ResourcesCompat
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.getBitmapFromXml
import com.he.lichdungsu.common.extensions.toPixel

class ViewTargetQrCode(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    private val imgTarget = getBitmapFromXml(context!!, R.drawable.ic_qr_code_2)
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 16f.toPixel().toFloat()
            typeface = ResourcesCompat.getFont(context!!, R.font.text_pro_regular)
        }
    }
    private val mPaintTarget: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val marginText = 21f.toPixel()
        // Centers the bitmap. For example, a 200px bitmap in a 600px view gives startX 200. The !!
        // throws if the bitmap did not load.
        val startX = (width - imgTarget!!.width) / 2f
        val startY = (height - imgTarget.height) / 2f
        // The inset is 5px on the left and top but 10px from the right and bottom. A 200px bitmap
        // at x=200 leaves a window from 205 to 390.
        val rect = RectF(
            startX + 5,
            startY + 5,
            startX + imgTarget.width - 10,
            startY + imgTarget.height - 10
        )
        // Dim everything except the scan window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.save()
            canvas.clipOutRect(rect)
        } else {
            canvas.clipRect(rect, Region.Op.DIFFERENCE)
        }
        canvas.drawColor(Color.parseColor("#80000000"))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9 has no REPLACE op, so the clip saved before the cut-out is restored.
            canvas.restore()
        } else {
            // Widens the clip back to the whole view, so the bitmap and caption are not cut by the
            // window.
            canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat(), Region.Op.REPLACE)
        }

        canvas.drawBitmap(imgTarget, startX, startY, mPaintTarget)

        val staticLayout = StaticLayout(
            "Di chuyển camera vào chính giữa\nmã kích hoạt",
            textPaint,
            imgTarget.width,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            false
        )

        canvas.save()
        // The layout is as wide as the bitmap and starts at its left edge, so its centered text
        // lines up under the bitmap.
        canvas.translate(startX, startY + imgTarget.height + marginText)
        staticLayout.draw(canvas)
        canvas.restore()
    }
}
