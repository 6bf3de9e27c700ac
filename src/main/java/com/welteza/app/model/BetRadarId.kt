package com.welteza.app.model

import java.io.Serializable

/**
 * All fields are private; only equality, hashing, toString and serialization see them.
 */
data class BetRadarId(
    private val betRadarId: Long,
    private val canLiteSubscription: Boolean,
    private val canFullSubscription: Boolean,
) : Serializable
