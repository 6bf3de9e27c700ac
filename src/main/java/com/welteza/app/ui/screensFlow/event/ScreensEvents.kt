/*
 * Callbacks that the screen list items use to report toolbar config changes and requests to run a
 * navigation command.
 */
package com.welteza.app.ui.screensFlow.event

import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface ScreensEvents : FlexibleCallback {

    fun changeToolbarConfigForCommand(command: NavCmd, newToolbarConfig: ToolbarConfig)

    fun wannaExecute(command: NavCmd)

    fun wannaExecuteWithToolbarConfig(command: NavCmd)
}
