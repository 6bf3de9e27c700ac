/*
 * Holds a pair of colour ints, primary and primary dark, as a Serializable value. Equality and
 * hashing use both colours, so two configs with the same colours are interchangeable. The
 * companion offers a fixed all-black config and a factory that reads both colours from an
 * activity's theme attributes.
 */
package com.welteza.app.model

import android.app.Activity
import android.graphics.Color
import app.common.util.resolveThemeAttrValue
import app.common.util.toHexString
import com.appsflyer.R
import java.io.Serializable

class ColorConfig(val primaryColor: Int, val primaryDarkColor: Int) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorConfig) return false

        if (primaryColor != other.primaryColor) return false
        if (primaryDarkColor != other.primaryDarkColor) return false

        return true
    }

    /**
     * Follows the fields equals compares; for example, primary 1 and dark 2 hash to 31 * 1 + 2 =
     * 33.
     */
    override fun hashCode(): Int {
        var result = primaryColor
        result = 31 * result + primaryDarkColor
        return result
    }

    override fun toString(): String {
        return "ColorConfig: primaryColor = ${primaryColor.toHexString()}, primaryDarkColor = ${primaryDarkColor.toHexString()}"
    }

    companion object {
        val black: ColorConfig = ColorConfig(Color.BLACK, Color.BLACK)

        /**
         * Reads colorPrimary and colorPrimaryDark through resolveThemeAttrValue on the given
         * activity, so the result depends on that activity's theme.
         */
        fun createDefault(activity: Activity): ColorConfig {
            return ColorConfig(
                R.attr.colorPrimary.resolveThemeAttrValue(activity),
                R.attr.colorPrimaryDark.resolveThemeAttrValue(activity)
            )
        }
    }
}
