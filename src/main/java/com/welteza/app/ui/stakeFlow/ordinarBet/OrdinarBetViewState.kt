/*
 * Read-only state for the single-bet dialog: the controller state, the texts it binds, and the
 * enabled flag.
 */
package com.welteza.app.ui.stakeFlow.ordinarBet

import com.welteza.app.ui.common.component.betController.BetControllerViewState

interface OrdinarBetViewState {

    val betControllerViewState: BetControllerViewState
    fun stakeName(): String
    fun stakeValue(): String
    fun matchName(): String
    fun champName(): String
    fun stakeEnabled(): Boolean
}
