/*
 * Holds one coefficient as several strings plus an exact BigDecimal. It is serializable both by
 * Java and by kotlinx.serialization. The kotlinx form uses a fixed serial name and a custom
 * serializer for the BigDecimal.
 */
package app.drive

import java.io.Serializable
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import app.util2.BigDecimalSerializer

@kotlinx.serialization.Serializable
@SerialName("com.work.api.model.Coefficient")
data class Coefficient(
	val valueString: String,
	@kotlinx.serialization.Serializable(with = BigDecimalSerializer::class)
	val valueBigDecimal: BigDecimal,
	val valueDecimalString: String,
	val valueFractionalString: String
) : Serializable {
	/** The fractional form when asked for, else the decimal one. */
	fun getValue(isFractionalCoeff: Boolean): String =
		if (isFractionalCoeff) valueFractionalString else valueDecimalString
	/**
	 * Computed getter with no backing field that returns valueBigDecimal on every read.
	 */
	val value: BigDecimal get() = valueBigDecimal
}
