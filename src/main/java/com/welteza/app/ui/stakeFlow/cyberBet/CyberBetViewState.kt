/*
 * Read-only contract the cyber bet screen renders: bet controller state plus title texts resolved
 * against a Context.
 */
package com.welteza.app.ui.stakeFlow.cyberBet

import android.content.Context
import com.welteza.app.ui.common.component.betController.BetControllerViewState

interface CyberBetViewState {

    val betControllerViewState: BetControllerViewState

    fun titleText(context: Context): String
    fun titleCommentText(context: Context): String
}
