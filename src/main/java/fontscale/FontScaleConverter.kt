package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as Converter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * A [Converter] that computes sp to dp relationships from arrays containing sampled values.
 *
 * @property fromSpValues values from the "fontScale" that correspond to dp values. One to one
 * correspondence with [toDpValues].
 * @property toDpValues values from the "dp" that correspond to sp values. One to one
 * correspondence with [fromSpValues].
 * @see Converter
 */
public class FontScaleConverter(
    public val fromSpValues: FloatArray,
    public val toDpValues: FloatArray
) : Converter {
    /**
     * Both arrays must be non-empty and equal in length, because interpolate reads the last
     * element and indexes ys by positions found in xs.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * [Converter.convertSpToDp].
     *
     * @param value sp value to convert to dp.
     * @return Float a dp value converted from the supplied sp [value]
     * @see [Converter.convertDpToSp].
     */
    override fun convertSpToDp(value: Float): Float {
        // Both arrays must be sorted ascending for the binary search inside interpolate.
        return Interpolator.interpolate(value, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(value: Float): Float {
        // Reverses the mapping by swapping the arrays, so toDpValues must also be sorted
        // ascending.
        return Interpolator.interpolate(value, toDpValues, fromSpValues)
    }

    /**
     * Compares array contents, since arrays use identity equality by default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Uses content hashes so that converters equal by content hash the same.
     */
    override fun hashCode(): Int {
        return (fromSpValues.contentHashCode() * 31) + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}}"
    }

    /**
     * Linear interpolation function that operates on sampled points.
     *
     * If the supplied [x] x term falls within the interpolation
     * domain, the associated y value will be linearly interpolated from
     * the supplied [xs] and [ys]. x terms must be monotonically
     * increasing. xs and ys must be equal length.
     */
    private object Interpolator {
        /**
         * Linear interpolation function that operates on sampled points.
         * If the supplied x term falls within the interpolation
         * domain, the associated y value will be linearly interpolated from
         * the supplied xs and ys. x terms must be monotonically
         * increasing. xs and ys must be equal length.
         *
         * Below the first sample the value is interpolated from the origin; beyond the
         * last sample it is scaled by the ratio of the last pair.
         */
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val y: Float
            val absX = abs(x)
            val sign = x.sign
            // Searches on the magnitude, so negative inputs mirror positive ones. A miss returns
            // -(insertion point) - 1.
            val index = xs.binarySearch(absX)
            if (index >= 0) {
                // Exact sample hit. For x = 0 the sign is 0, so the result is 0.
                y = ys[index] * sign
            } else {
                // Index of the largest sample below absX, or -1 when absX is below the first
                // sample.
                val i = -(index + 1) - 1
                // Beyond the last sample, scale linearly by the last ratio. For example, last pair
                // 100 → 200 and x = 150 gives 300.
                if (i >= xs.size - 1) {
                    val xi = xs[xs.size - 1]
                    val yi = ys[ys.size - 1]
                    // Guards against dividing by a zero last sample. Signed x keeps the sign.
                    y = if (xi == 0.0f) 0.0f else x * (yi / xi)
                } else {
                    var p1x = 0.0f
                    var p1y = 0.0f
                    var p2x: Float
                    val p2y: Float
                    // Below the first sample, interpolate from the origin. For example, xs[0] = 8,
                    // ys[0] = 12 and absX = 4 gives 6.
                    if (i == -1) {
                        p2x = xs[0]
                        p2y = ys[0]
                    } else {
                        p1x = xs[i]
                        p2x = xs[i + 1]
                        p1y = ys[i]
                        p2y = ys[i + 1]
                    }
                    val deltaX = p2x - p1x
                    // a zero-width segment yields p1y
                    val t = if (deltaX != 0.0f) (absX - p1x) / (p2x - p1x) else 0.0f
                    // t is clamped to [0, 1], so the result stays between p1y and p2y.
                    val lerp = p1y + (p2y - p1y) * max(0f, min(1f, t))
                    // Reapplies the input's sign to the magnitude result.
                    y = lerp * sign
                }
            }
            return y
        }
    }
}
