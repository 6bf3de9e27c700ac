/*
 * Serializable championship with its sport and its list of top matches.
 */
package com.welteza.app.model

import app.drive.Championship
import app.drive.Sport
import java.io.Serializable

data class TopChampionship(
    private val id: Long,
    val sport: Sport,
    val matches: List<TopMatch>,
    val championship: Championship
) : Serializable
