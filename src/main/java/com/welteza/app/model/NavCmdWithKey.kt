package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd

/**
 * A command waiting to run, with the key of the menu item that asked for it (null: none).
 */
data class NavCmdWithKey(val key: String?, val navCmd: NavCmd?)
