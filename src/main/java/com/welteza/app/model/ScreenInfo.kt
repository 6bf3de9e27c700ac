/*
 * Value object describing a screen by its pixel size, density, dp size and a qualifier string, all
 * fixed at construction and serializable. Equality and hashing use all six fields, so two
 * instances built from the same measurements can stand in for each other as map keys. There are
 * two text forms: a multi-line labelled one for display and a one-line one for logs.
 */
package com.welteza.app.model

import java.io.Serializable

class ScreenInfo(
    private val widthInPx: Int,
    private val heightInPx: Int,
    private val density: Float,
    private val widthInDp: Int,
    private val heightInDp: Int,
    private val qualifier: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenInfo) return false

        if (widthInPx != other.widthInPx) return false
        if (heightInPx != other.heightInPx) return false
        // Compared with compareTo rather than ==, so NaN matches NaN and 0.0 differs from -0.0, in
        // line with how density.hashCode treats these values.
        if (density.compareTo(other.density) != 0) return false
        if (widthInDp != other.widthInDp) return false
        if (heightInDp != other.heightInDp) return false
        if (qualifier != other.qualifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widthInPx
        result = 31 * result + heightInPx
        result = 31 * result + density.hashCode()
        result = 31 * result + widthInDp
        result = 31 * result + heightInDp
        result = 31 * result + qualifier.hashCode()
        return result
    }

    fun toPresentableString(): String {
        return "Width in pixels = $widthInPx px\n" +
                "Height in pixels = $heightInPx px\n" +
                "Density = $density px per inch\n" +
                "Width in dp = $widthInDp dp\n" +
                "Height in dp = $heightInDp dp\n" +
                "Qualifier = $qualifier"
    }

    override fun toString(): String {
        return "ScreenInfo(widthInPx=$widthInPx, heightInPx=$heightInPx, density=$density, " +
                "widthInDp=$widthInDp, heightInDp=$heightInDp, qualifier=$qualifier)"
    }

}
