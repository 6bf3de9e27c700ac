/*
 * Holds the chest screen's state: a SbaChestStateHolder built from the bundle, a MutableStateFlow
 * of view states derived from it, and a LiveData mirror of that flow. Callers change the holder's
 * status and then assign createViewState() to state; ChestClickAction does this for OPENING and
 * setChestOpened for OPENED.
 */
package app.alsano

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.actions.BonusChestView
import app.chest.SbaChestStateHolder
import app.chest.SbaChestViewState
import app.contracts.SbaButtonHintStore
import app.impl.SbaBonusChestStore
import app.repository.impl.UserRepositoryImpl
import app.storage.UserStorageImpl
import app.ui.base3.BaseViewModel
import app.ui.base3.FocusRequestData
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.SbaChestBundle
import app.chest.ChestStatus
import kotlinx.coroutines.flow.MutableStateFlow

class ChestViewModel internal constructor(
        application: Application,
        userRepository: UserRepositoryImpl,
        sbaBridge: SbaBonusChestStore,
        sbaStorage: UserStorageImpl,
        val chestBundle: SbaChestBundle
) : BaseViewModel() {
    /**
     * The injected stores are exposed only through their interface types.
     */
    val bridge: BonusChestView = sbaBridge
    val storage: SbaButtonHintStore = sbaStorage

    val chestState = SbaChestStateHolder(application, chestBundle, userRepository)

    val state: MutableStateFlow<SbaChestViewState> = MutableStateFlow(chestState.createViewState())
    /**
     * A timeout of 0 makes asLiveData stop collecting the flow as soon as the LiveData loses its
     * last active observer.
     */
    val liveState: LiveData<SbaChestViewState> = state.asLiveData(coroutineContext, 0L)

    val openedChestLive: FocusRequestData<SbaBonusChest> = FocusRequestData()
    /**
     * The same object as openedChestLive, exposed under a second name.
     */
    val openedChestView: FocusRequestData<SbaBonusChest> = openedChestLive

    /** The opening animation is over: the chest shows open, with its reward cards. */
    fun setChestOpened() {
        // Set before building the view state, so the emitted state shows OPENED.
        chestState.chestState = ChestStatus.OPENED
        state.value = chestState.createViewState()
    }
}
