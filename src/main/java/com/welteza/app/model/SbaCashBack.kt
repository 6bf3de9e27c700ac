/*
 * Holds a cashback percentage and its expiry time as an immutable value.
 */
package com.welteza.app.model

import app.util2.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * Both kotlinx and Java serialization apply; BigDecimal needs the custom serializer.
 */
@Serializable
data class SbaCashBack(

    val expiringAt: Long,

    /**
     * Процент кэш-бека
     */
    @Serializable(with = BigDecimalSerializer::class)
    val valueInPercent: BigDecimal

) : java.io.Serializable
