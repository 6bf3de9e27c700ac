/*
 * Declares the view states a bet controller reads, with one getter for each part: amount input,
 * possible winnings, bet actions, settings button and content, balance button and content, and
 * strategy content, plus the bet currency. Only the amount and possible-winnings getters take a
 * Context. AbstractBetControllerViewState uses that Context to resolve the possible-winnings
 * title.
 */
package com.welteza.app.ui.common.component.betController

import android.content.Context
import com.welteza.app.model.BetCurrency
import com.welteza.app.ui.common.component.betController.viewState.BalanceButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.BalanceContentViewState
import com.welteza.app.ui.common.component.betController.viewState.BaseBetActionsViewState
import com.welteza.app.ui.common.component.betController.viewState.PossibleWinningViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsButtonViewState
import com.welteza.app.ui.common.component.betController.viewState.SettingsContentViewState
import com.welteza.app.ui.common.component.betController.viewState.StrategyContentViewState
import com.welteza.app.uiCore.widget.amountViewController.AmountViewState

interface BetControllerViewState {
    fun getAmountViewState(context: Context): AmountViewState

    fun getPossibleWinningsViewState(context: Context): PossibleWinningViewState

    fun getBaseBetActionsViewState(): BaseBetActionsViewState

    fun getSettingsButtonViewState(): SettingsButtonViewState

    fun getSettingsContentViewState(): SettingsContentViewState

    fun getBalanceButtonViewState(): BalanceButtonViewState

    fun getBalanceContentViewState(): BalanceContentViewState

    fun getStrategyContentViewState(): StrategyContentViewState

    /**
     * AbstractBetControllerViewState returns a currency it reads once, at construction.
     */
    fun getBetCurrency(): BetCurrency
}
