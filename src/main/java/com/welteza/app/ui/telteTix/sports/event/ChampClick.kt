/*
 * Callback contract through which list rows report a tapped championship together with the sport
 * it belongs to.
 */
package com.welteza.app.ui.telteTix.sports.event

import com.welteza.app.model.Championship
import com.welteza.app.model.Sport
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface ChampClick : FlexibleCallback {
    fun champClicked(sport: Sport, championship: Championship)
}
