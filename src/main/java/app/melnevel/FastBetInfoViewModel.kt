package app.melnevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.repository.impl.UserRepositoryImpl
import app.callbacks3.UserEventListener
import app.contracts.BalanceStore
import app.ui.base3.BaseViewModel
import app.ui.base3.UserRounder
import com.welteza.app.model.Screen
import com.welteza.app.model.getUserRounder
import java.math.BigDecimal
import kotlinx.coroutines.flow.combine

class FastBetInfoViewModel(
    internal val appReport: UserEventListener,
    internal val fromScreen: Screen,
    internal val gameSettings: BalanceStore,
    private val initDialogType: FastBetInfoDialogType,
    private val userRepository: UserRepositoryImpl,
) : BaseViewModel() {

    companion object {
        val fastBetInfoScreen = Screen.FAST_BET_INFO
    }

    /**
     * Starts as the injected type; every emission recomputes it, forcing INFO while no user is
     * logged in.
     */
    internal lateinit var dialogType: FastBetInfoDialogType

    /**
     * Emits only after both flows have emitted once; the 0 ms timeout stops collecting as soon as
     * the last observer goes.
     */
    val viewState: LiveData<FastBetInfoViewState> =
        combine(
            userRepository.userFlow,
            gameSettings.balanceFlow
        ) { user,
            defaultStake ->

            dialogType = if (user == null) FastBetInfoDialogType.INFO else initDialogType

            val defaultFastBet: BigDecimal = defaultStake.value
            // The stake is rounded with the current user's settings, not the flow's user
            val defaultStakeText = with(UserRounder) {
                userRepository.user.getUserRounder().roundToDecimals(null, defaultFastBet)
            }

            FastBetInfoViewState(
                defaultStakeText = defaultStakeText,
                actionButtonTextResId = dialogType.actionButtonTextResId,
                cancelButtonIsVisible = dialogType.cancelButtonIsVisible,
                defaultStakeButtonIsVisible = dialogType.defaultStakeButtonIsVisible,
            )
        }
            .asLiveData(coroutineContext, 0L)

    /**
     * Guarantees a value before the first combined emission, which overwrites it.
     */
    init {
        dialogType = initDialogType
    }
}
