/*
 * Applies a PaintStyle to the TextPaint used to draw a span of text. Fill switches the paint to
 * fill mode. Stroke sets stroke mode and copies its width, miter, join and cap, with the integer
 * join and cap codes mapped to Android enums.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import paint.Fill
import paint.PaintStyle
import paint.Stroke

class PaintStyleSpan(
    val style: PaintStyle,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        tp ?: return
        when (style) {
            Fill -> {
                // Stroke width, join and cap stay as they were, which has no effect while the
                // paint fills.
                tp.style = Paint.Style.FILL
            }
            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.strokeWidth
                tp.strokeMiter = style.strokeMiter
                tp.strokeJoin = style.join.toAndroidJoin()
                tp.strokeCap = style.cap.toAndroidCap()
                // Clears any path effect already on the paint, so the stroke is drawn plain.
                tp.pathEffect = null
            }
        }
    }
}

// 0 = miter, 1 = round, 2 = bevel; anything else falls back to miter.
private fun Int.toAndroidJoin(): Paint.Join = when (this) {
    0 -> Paint.Join.MITER
    1 -> Paint.Join.ROUND
    2 -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}

// 0 = butt, 1 = round, 2 = square; anything else falls back to butt.
private fun Int.toAndroidCap(): Paint.Cap = when (this) {
    0 -> Paint.Cap.BUTT
    1 -> Paint.Cap.ROUND
    2 -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}
