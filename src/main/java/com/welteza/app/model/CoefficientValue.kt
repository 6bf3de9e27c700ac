/*
 * Keeps a coefficient as a decimal and as a fractional string, and returns either one as text,
 * chosen by a flag or by the environment.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

data class CoefficientValue(
        private val value: BigDecimal,
    private val fractionalValue: String
) : Serializable {
    fun originalValue(): BigDecimal {
        return value
    }
    /**
     * Formats with two decimals in the default locale, then turns a comma into a dot, so 1.5
     * always gives 1.50.
     */
    fun originalValueAsString() = String.format("%.2f", value).replace(",", ".")
    fun getValue(isFractionalCoeff: Boolean): String {
        return if (isFractionalCoeff) fractionalValue else originalValueAsString()
    }

    fun getValue(o: OlimpAppEnvironment): String {
        return if (o.isFractionalCoefficients()) fractionalValue else originalValueAsString()
    }

    companion object {
        val default = CoefficientValue(BigDecimal.ZERO, "0")
    }
}
