package com.welteza.app.model

import com.welteza.app.model.navCmd.BestExpressEventsNavCmd
import com.welteza.app.model.forScreens.mainFlow.BestExpressNavCmd
import com.welteza.app.model.navCmd.BestExpressRulesNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * Initialized once, so the events command keeps the time of first access, not of each use.
 */
val bestExpressModuleTestNavCmdList: List<NavCmd> = listOf(
    BestExpressEventsNavCmd(System.currentTimeMillis(), 0),
    BestExpressNavCmd(),
    BestExpressRulesNavCmd,
)
