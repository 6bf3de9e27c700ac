/*
 * Lists two drive navigation commands for testing: the DriveActivatedNavCmd object and a new
 * DriveNavCmd.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.DriveActivatedNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.NavCmd

val driveModuleTestNavCmdList: List<NavCmd> = listOf(
    DriveActivatedNavCmd,
    DriveNavCmd(),
)
