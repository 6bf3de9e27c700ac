/*
 * Colour helpers on packed ARGB ints. darkenColor scales red, green and blue by 0.7 and keeps
 * alpha, so 200, 100 and 50 become 140, 70 and 35.
 */
package app.common.util

import android.graphics.Color
import kotlin.math.roundToInt

fun Int.darkenColor(): Int {
    val a = Color.alpha(this)
    val r = (Color.red(this) * 0.7).roundToInt()
    val g = (Color.green(this) * 0.7).roundToInt()
    val b = (Color.blue(this) * 0.7).roundToInt()
    return ((a and 0xff) shl 24) or
        ((r.coerceAtMost(255) and 0xff) shl 16) or
        ((g.coerceAtMost(255) and 0xff) shl 8) or
        (b.coerceAtMost(255) and 0xff)
}

/**
 * Masking to an unsigned long keeps negative ARGB values at eight digits: -1 prints #FFFFFFFF.
 */
fun Int.toHexString(): String = "#%08X".format(0xFFFFFFFFL and this.toLong())
