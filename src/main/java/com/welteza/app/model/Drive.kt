package com.welteza.app.model

import java.io.Serializable

/**
 * The drive as the screens show it: when it was built and its table of drawings with winners.
 */
data class Drive(
    val currentTime: Long,
    val winnersTable: DriveWinnersTable,
) : Serializable
