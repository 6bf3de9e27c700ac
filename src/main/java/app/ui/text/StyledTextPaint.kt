/*
 * Anti-aliased TextPaint that applies brush, fill, shadow and decoration values. Except for
 * applyBrush, each setter ignores null and values equal to its cached field, so repeated identical
 * calls do no work.
 */
package app.ui.text

import android.graphics.Paint
import android.text.TextPaint
import m1.d_2
import n1.a2_2
import n1.b2_2
import androidx.compose.ui.graphics.Color
import n1.f2_2
import n1.h0_2
import n1.n_2
import n1.z_2

class StyledTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    init {
        // Density is set before nativePaint below is built, because initializers run in
        // declaration order.
        this.density = density
    }

    @JvmField
    val nativePaint = n_2(this)

    @JvmField
    var fillStyle: p1.h_2? = null

    @JvmField
    var decoration: v2.i_2 = v2.i_2.b

    @JvmField
    var shadow: b2_2 = b2_2.d

    fun applyBrush(brush: z_2?, size: Long, alpha: Float) {
        when {
            (brush is f2_2 && brush.a != Color.Unspecified) ||
                (brush is a2_2 && size != m1.i_2.c) ->
            {
                // A NaN alpha keeps the current value read from nativePaint.a(); any other alpha
                // is clamped, so 1.4 becomes 1 and -0.2 becomes 0.
                val coercedAlpha = if (alpha.isNaN()) nativePaint.a() else alpha.coerceIn(0f, 1f)
                brush.a(coercedAlpha, size, nativePaint)
            }
            // Only a null brush resets; any other brush that fails the checks above leaves the
            // paint as it was.
            brush == null -> nativePaint.k(null)
        }
    }

    fun setFillStyle(style: p1.h_2?) {
        val newStyle = style ?: return
        if (fillStyle != newStyle) {
            // The cache is updated before the type checks, so a style of any other type is
            // recorded without changing the paint.
            fillStyle = newStyle
            val styleUnspecified = newStyle == p1.j_2.a
            if (styleUnspecified) {
                nativePaint.w(0)
            } else if (newStyle is p1.k_2) {
                nativePaint.w(1)
                nativePaint.v(newStyle.a)
                nativePaint.u(newStyle.b)
                nativePaint.t(newStyle.d)
                nativePaint.s(newStyle.c)
                nativePaint.r(null)
            }
        }
    }

    fun setShadowStyle(style: b2_2?) {
        val newStyle = style ?: return
        if (shadow != newStyle) {
            shadow = newStyle
            if (shadow == b2_2.d) {
                clearShadowLayer()
            } else {
                // Android removes the shadow layer for a radius of 0, so a zero blur becomes
                // Float.MIN_VALUE to keep the shadow drawn.
                setShadowLayer(
                    if (shadow.c == 0f) Float.MIN_VALUE else shadow.c,
                    d_2.c(shadow.b),
                    d_2.d(shadow.b),
                    h0_2.h(shadow.a)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: v2.i_2?) {
        val newDecoration = textDecoration ?: return
        if (decoration != newDecoration) {
            decoration = newDecoration

            // Bit 1 marks underline, bit 2 marks line-through
            val flags = decoration.a
            // With flags 3, both underline and strike-through are set; with flags 2, only
            // strike-through is set, because 1 or 2 is 3, not 2.
            isUnderlineText = (1 or flags) == flags

            val flags1 = decoration.a
            isStrikeThruText = (2 or flags1) == flags1
        }
    }
}
