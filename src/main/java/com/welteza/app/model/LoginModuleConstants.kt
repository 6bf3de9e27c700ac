/*
 * Provides a fixed list with one instance of each of four login navigation commands, built with
 * false or null arguments.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.LoginViaPasswordNavCmd
import com.welteza.app.model.navCmd.LoginViaSessionNavCmd
import com.welteza.app.model.navCmd.LoginViaSmsNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * The list is built once when this top-level property is first initialized, and every reader
 * shares it.
 */
val loginModuleTestNavCmdList: List<NavCmd> = listOf(
    LoginNavCmd(),
    LoginViaPasswordNavCmd(false, null),
    LoginViaSessionNavCmd(),
    LoginViaSmsNavCmd(false, null, null, false, false)
)
