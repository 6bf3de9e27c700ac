/*
 * Builds the single-bet view state by wrapping the OrdinarBundle in an OrdinarBetPartModel. That
 * model also serves as the controller state. Every text getter reads the bundle from the model on
 * each call, so they return whatever bundle the model holds at that moment. recalculateBalances
 * stores freshly computed balances in the model only when they differ from the current ones.
 */
package com.welteza.app.ui.stakeFlow.ordinarBet

import android.app.Application
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.basketFlow.common.OrdinarBetPartModel
import com.welteza.app.ui.common.component.betController.BetControllerViewState

class OrdinarBetViewStateImpl(
    ordinarBundle: OrdinarBundle,
    private val olimpAppEnvironment: OlimpAppEnvironment,
    remoteSettingsGetter: RemoteSettingsGetter,
    application: Application
) : OrdinarBetViewState {

    /**
     * The one model instance is both this state's data source and its betControllerViewState.
     */
    val ordinarBetPartModel: OrdinarBetPartModel =
        OrdinarBetPartModel(
            true,
            ordinarBundle,
            olimpAppEnvironment,
            remoteSettingsGetter,
            application
        )

    override val betControllerViewState: BetControllerViewState
        get() = ordinarBetPartModel

    override fun stakeName(): String =
        ordinarBetPartModel.ordinarBundle().stake.nameWithAdditionAndCategory

    override fun stakeValue(): String =
        ordinarBetPartModel.ordinarBundle().stake.getValue(olimpAppEnvironment)

    override fun matchName(): String = ordinarBetPartModel.ordinarBundle().match.name

    override fun champName(): String = ordinarBetPartModel.ordinarBundle().match.champName

    /**
     * Only MatchStatus.NORMAL enables the stake. Any other status disables the value text, and the
     * dialog then shows the lock icon.
     */
    override fun stakeEnabled(): Boolean =
        ordinarBetPartModel.ordinarBundle().match.status == MatchStatus.NORMAL

    /**
     * Returns true only when the recalculated balances differ from the stored ones and have
     * replaced them. Equal balances leave the model untouched and return false.
     */
    fun recalculateBalances(): Boolean {
        val newBalances = ordinarBetPartModel.recalculateBalances()
        return if (ordinarBetPartModel.balances() != newBalances) {
            ordinarBetPartModel.newBalances(newBalances)
            true
        } else {
            false
        }
    }
}
