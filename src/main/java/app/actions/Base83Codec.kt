/*
 * Provides the number helpers for decoding a colour grid packed as base-83 text. These cover
 * reading base-83 digits, converting channels between sRGB and linear light, and looking up cosine
 * basis values. The two cosine caches are public and shared by every caller. Callers choose the
 * array and the calculate flag.
 */
package app.actions

import kotlin.math.cos
import kotlin.math.pow

internal object Base83Codec {
    private const val BASE83_CHARS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#\$%*+,-.:;=?@[]^_{|}~"

    /**
     * Maps each alphabet character to its digit, so '0' is 0, 'A' is 10 and '~' is 82.
     */
    private val charToIndex: Map<Char, Int> = BASE83_CHARS.withIndex().associate { (i, c) -> c to i }

    val cosineCacheX = HashMap<Int, DoubleArray>()
    val cosineCacheY = HashMap<Int, DoubleArray>()

    // Characters outside the alphabet are skipped
    fun decode83(start: Int, end: Int, src: String): Int {
        var value = 0
        for (i in start until end) {
            val c = src[i]
            val digit = charToIndex[c] ?: continue
            // Digits are read most significant first, so "1A" gives 1*83+10 = 93. Five or more
            // digits can go past the Int range.
            value = value * 83 + digit
        }
        return value
    }

    fun srgbToLinear(c: Int): Float {
        val v = c.toFloat() / 255f
        // With this curve, 0 maps to 0.0 and 255 maps to 1.0. Values up to about 10 use the linear
        // segment.
        return if (v <= 0.04045f) v / 12.92f else ((v + 0.055f) / 1.055f).pow(2.4f)
    }

    fun linearToSrgb(c: Float): Int {
        // Clamping keeps the output within 0..255. The +0.5 rounds to the nearest integer.
        val v = c.coerceIn(0f, 1f)
        return if (v <= 0.0031308f) (v * 12.92f * 255f + 0.5f).toInt()
        else ((v.pow(0.41666666f) * 1.055f - 0.055f) * 255f + 0.5f).toInt()
    }

    // Returns the cached cosine at [x] + [stride] * [y], computing it first when [calculate] is set
    fun getCosineBasis(cache: DoubleArray, calculate: Boolean, x: Int, stride: Int, y: Int, size: Int): Double {
        if (calculate) {
            // The value is cos(pi*x*y/size). The cache must hold at least stride*y+x+1 entries.
            cache[stride * y + x] = cos(y * Math.PI * x / size)
        }
        return cache[stride * y + x]
    }
}
