/*
 * Declares a stake screen contract: showing a StakeModel with its analytics bundle, loading state,
 * shown and dismiss calls, navigation commands, a fast bet state Flow and LiveData events.
 */
package app.domain.auth

import lansavo.FastBetState
import com.welteza.app.model.Event
import com.welteza.app.model.FastBetSource
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.NavCmd

interface StakeScreen {
    fun showStake(stake: StakeModel, analyticsBundle: OrdinarAnalyticsBundle)
    fun setLoading(loading: Boolean)
    fun onShown()
    fun dismiss()
    fun navigate(cmd: NavCmd)
    /** The fast bet's state with the place it was started from. */
    val stateFlow: kotlinx.coroutines.flow.Flow<Pair<FastBetState, FastBetSource>>
    val events: androidx.lifecycle.LiveData<Event>
}
