package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * Pairs a navigation command with its label; colors are supplied at conversion.
 */
data class IdentMenuItemInfo(
    val navCmd: NavCmd,
    val textTW: TextWrapper,
)
