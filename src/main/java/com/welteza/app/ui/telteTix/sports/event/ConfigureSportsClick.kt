package com.welteza.app.ui.telteTix.sports.event

import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * Callback for the action that opens sport list configuration.
 */
interface ConfigureSportsClick : FlexibleCallback {
    fun configureSports()
}
