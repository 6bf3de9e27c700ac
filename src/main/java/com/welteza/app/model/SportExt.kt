/*
 * Removes sports whose ids are disabled in remote settings, and makes hasDraw true only for ids in
 * a fixed list.
 */
package com.welteza.app.model

import app.config.AppSettings
import app.drive.Sport

private val sportIdsWithDraw = listOf(
    1,
    2,
    8,
    9,
    12,
    30,
    32,
    45,
    46,
    67,
    85,
    96,
    101,
    135,
    141
)

fun List<Sport>.applyDisabled(remoteSettingsGetter: AppSettings): List<Sport> {
    // Reads the flow's current value once.
    val disabledSports = remoteSettingsGetter.infoFlow.value.disabledSportIds
    return this.filterNot {
        disabledSports.contains(it.id)
    }
}

val Sport.hasDraw: Boolean
    get() = sportIdsWithDraw.contains(id)
