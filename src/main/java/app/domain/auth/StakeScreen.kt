package app.domain.auth

import lansavo.LansaVoState
import com.welteza.app.model.Event
import com.welteza.app.model.LansaVoSource
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.NavCmd

interface StakeScreen {
    /**
     * Both arguments are non-null, so a stake cannot be shown without an analytics bundle.
     */
    fun showStake(stake: StakeModel, analyticsBundle: OrdinarAnalyticsBundle)
    fun setLoading(loading: Boolean)
    fun onShown()
    fun dismiss()
    fun navigate(cmd: NavCmd)
    /** The fast bet's state with the place it was started from. */
    val stateFlow: kotlinx.coroutines.flow.Flow<Pair<LansaVoState, LansaVoSource>>
    val events: androidx.lifecycle.LiveData<Event>
}
