/*
 * Describes a freebet by id, amount, active flag and calculation window.
 */
package com.welteza.app.model

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * kotlinx has no built-in BigDecimal serializer, so value names one explicitly.
 */
@Serializable
data class SbaFreebet(
    val id: Int,
    @Serializable(with = BigDecimalSerializer::class)
    val value: BigDecimal,
    val isActive: Boolean,
    val calculationEnd: Long,
    val calculationStart: Long,
) : java.io.Serializable
