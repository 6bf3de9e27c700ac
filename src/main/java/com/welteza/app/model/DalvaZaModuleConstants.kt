package com.welteza.app.model

import com.welteza.app.model.navCmd.DalvaZaEventsNavCmd
import com.welteza.app.model.forScreens.mainFlow.DalvaZaNavCmd
import com.welteza.app.model.navCmd.DalvaZaRulesNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * Initialized once, so the events command keeps the time of first access, not of each use.
 */
val dalvaZaModuleTestNavCmdList: List<NavCmd> = listOf(
    DalvaZaEventsNavCmd(System.currentTimeMillis(), 0),
    DalvaZaNavCmd(),
    DalvaZaRulesNavCmd,
)
