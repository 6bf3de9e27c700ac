/*
 * Navigation commands for testing the rules module, holding one RulesNavCmd.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RulesNavCmd

val rulesModuleTestNavCmdList: List<NavCmd> = listOf(
    RulesNavCmd(),
)
