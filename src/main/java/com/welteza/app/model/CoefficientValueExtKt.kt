/*
 * Picks a coefficient's fractional or decimal display string; the property form follows the global
 * setting.
 */
package com.welteza.app.model

import app.drive.Coefficient

val Coefficient.uiValue: String
    get() = uiValue(Global.isFractionalCoefficients())

fun Coefficient.uiValue(isFractionalCoefficients: Boolean): String = if (isFractionalCoefficients) {
    valueFractionalString
} else {
    valueDecimalString
}
