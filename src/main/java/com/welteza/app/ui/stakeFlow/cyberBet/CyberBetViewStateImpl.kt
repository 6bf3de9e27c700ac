/*
 * Holds the CyberBetPartModel built from the event array, exposes it as the bet controller state,
 * and derives the titles from the event count. One event gives the single-bet title with no
 * comment; more than one gives the express title and a bracketed count. recalculateBalances
 * compares freshly computed balances with the stored ones and stores them only when they differ,
 * so the caller can skip reposting.
 */
package com.welteza.app.ui.stakeFlow.cyberBet

import android.app.Application
import android.content.Context
import com.google.gson.JsonArray
import com.welteza.app.R
import com.welteza.app.model.CoefficientValue
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.basketFlow.common.CyberBetPartModel
import com.welteza.app.ui.common.component.betController.BetControllerViewState
import com.welteza.app.util.getStringSafety

class CyberBetViewStateImpl(
    data: JsonArray,
    coefficientValue: CoefficientValue,
    olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application,
) : CyberBetViewState {

    val cyberBetPartModel: CyberBetPartModel =
        CyberBetPartModel(
            data = data,
            coefficientValue = coefficientValue,
            olimpAppEnvironment = olimpAppEnvironment,
            remoteSettingsGetter = remoteSettingsGetter,
            application = application
        )

    override fun titleText(context: Context): String =
        if (cyberBetPartModel.data.size() > 1) {
            context.getStringSafety(R.string.express)
        } else {
            context.getStringSafety(R.string.ordinar)
        }

    override fun titleCommentText(context: Context): String {
        val dataSize = cyberBetPartModel.data.size()

        // For three events this gives "(" + basket_events text + " 3)"; one event or an empty
        // array gives an empty string.
        return if (dataSize > 1) {
            "(${context.getStringSafety(R.string.basket_events)} $dataSize)"
        } else {
            ""
        }
    }

    /**
     * Returns the part model itself, so the view and the view model share one mutable object.
     */
    override val betControllerViewState: BetControllerViewState
        get() = cyberBetPartModel

    /**
     * Returns true only when the stored balances were replaced, which CyberBetViewModel uses to
     * decide whether to post state.
     */
    fun recalculateBalances(): Boolean {
        val newBalances = cyberBetPartModel.recalculateBalances()
        val oldBalances = cyberBetPartModel.balances()

        return if (oldBalances != newBalances) {
            cyberBetPartModel.newBalances(newBalances)
            true
        } else {
            false
        }
    }
}
