/*
 * A Serializable express bonus entry that pairs an id with a minimum BigDecimal coefficient.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

data class ExpressBonus(
    val id: Int,
    val minCoefficient: BigDecimal
): Serializable
