package app.mivitec

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.actions.NavCmdRouter
import app.callbacks3.UserEventListener
import app.contracts.AppCounterStore
import app.contracts.ToggleFlowStore
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.Timer
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.EnableNotificationsNavCmd
import com.welteza.app.model.navCmd.FeedbackStep1NavCmd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Date

class BetSuccessViewModel(
        application: Application,
        internal val appReport: UserEventListener,
        private val statisticStorage: AppCounterStore,
        private val mainNavCmdPipeline: NavCmdRouter,
        internal val notificationsStorage: ToggleFlowStore
) : BaseViewModel() {

    internal var dismissJob: Job? = null

    internal val timer = Timer(coroutineScope = viewModelScope)
    private val notificationsState = NotificationsState(application, notificationsStorage.isEnabled())
    /**
     * -1 means no countdown. Otherwise the level starts at 5, the whole seconds of the 5000 ms
     * countdown below.
     */
    internal val notificationsLevel = MutableStateFlow(if (notificationsState.enabled) 5 else -1)

    val viewState: LiveData<BetSuccessViewState> = notificationsLevel.combine(notificationsStorage.enabledFlow()) { level, isEnabled ->
        val closeButtonText = if (level != -1) "${notificationsState.closeButtonText} ($level)" else notificationsState.closeButtonText
        BetSuccessViewState(closeButtonText, isEnabled, !notificationsState.enabled)
    }.asLiveData(viewModelScope.coroutineContext, 0)

    init {
        if (notificationsState.enabled) {
            // Runs only when notifications were enabled at creation. Each tick shows whole
            // remaining seconds, e.g. 4300 ms gives 4.
            timer.startCountDown(StartCountdownLambda(this), 5000, TimerDiffLambda(this))
        }
    }

    override fun onCleared() {
        super.onCleared()
        dismissJob?.cancel()
        dismissJob = null
    }

    internal fun wannaEnableNotifications() {
        // The job is kept so onCleared can cancel the delayed navigation.
        dismissJob = viewModelScope.launch {
            runCatching {
                delay(300)
                navigate(EnableNotificationsNavCmd(Screen.BET_SUCCESS_DIALOG))
            }
        }
    }

    fun dismiss(needFeedback: Boolean) {
        // The countdown is stopped first so its finish callback cannot fire after dismissal.
        timer.stopCountDown()
        if (needFeedback) incrementStatisticAndTryShowFeedbackScreen()
        navigate(DismissDialogNavCmd())
    }

    private fun incrementStatisticAndTryShowFeedbackScreen() {
        val statisticStorage = statisticStorage
        statisticStorage.incrementSessionCount()

        // Milliseconds are divided down to seconds to compare against lastTimestamp.
        val currTimeSeconds = Date().time / 1000

        if (currTimeSeconds >= statisticStorage.getLastTimestamp()) {
            mainNavCmdPipeline.navigate(FeedbackStep1NavCmd())
        } else if (statisticStorage.getLaunchCount() == 10) {
            // This check runs only when the timestamp check above did not match.
            mainNavCmdPipeline.navigate(FeedbackStep1NavCmd())
        }
    }
}
