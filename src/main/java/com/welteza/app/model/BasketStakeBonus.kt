/*
 * Describes a bonus by id and title, with a minimum coefficient and a sum.
 */
package com.welteza.app.model

import java.io.Serializable
import java.math.BigDecimal

data class BasketStakeBonus(
    val bonusId: Long,
    val title: String,
    val minCoefficient: BigDecimal,
    val sum: BigDecimal
) : Serializable
