package com.welteza.app.model

import java.io.Serializable

/**
 * As a data class, equality compares the id and both subscription flags.
 */
data class BetRadarIdEntry(
    val betRadarId: Long,
    val canLiteSubscription: Boolean,
    val canFullSubscription: Boolean,
) : Serializable
