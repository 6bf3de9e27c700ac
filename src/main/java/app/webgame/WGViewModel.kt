/*
 * Base view model for a web game screen that decides whether content may load, tracks the screen
 * state and checks requested urls. checkAuth runs on each rememberMeFlow emission and either
 * starts the subclass's createFlow job or shows AuthRequiredState. jsCheck fetches a JsCheck
 * result whose restrictions checkForBlackList matches against request urls. wannaLogUrl collects
 * urls under the mutex, and they are reported with that result on the next check or in onCleared.
 * viewState and progressState are combined into the LiveData the fragment observes.
 */
package app.webgame

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.jalvedor.ToolbarBalanceViewModel
import app.callbacks3.UserEventListener
import app.common.util.buildErrorDialog
import app.common.util.containsText
import app.config.AppSettings
import app.contracts.UiSettingsStore
import app.domain.auth.ConfigProviderType
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import dorrivan.JsCheck
import dorrivan.ReportEntry
import dorrivan.UrlRestriction
import app.ui.base3.BaseViewModel
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("PropertyName")
abstract class WGViewModel(
    appReport: UserEventListener,
    uiSettings: UiSettingsStore,
    val screen: Screen,
    val errorMessageHandler: ErrorMessageMapper,
    val jsCheckerRepository: ConfigProviderType,
    val userRepository: UserSession
) : BaseViewModel() {

    private val remoteSettingsGetter: AppSettings = KoinHelper.remoteSettingsGetter

    /**
     * Result of the latest jsCheck; while null, no url is matched and nothing is reported.
     */
    private var jsCheckResult: JsCheck? = null
    /**
     * Urls seen since the last report, each stamped with currentTimeMillis; added and cleared
     * inside lockEntries.
     */
    private val urlLog: MutableList<ReportEntry> = mutableListOf()
    private val lock: Mutex = Mutex()
    private var pendingJob: Job? = null

    val progressState = MutableStateFlow(0)

    val viewState = MutableStateFlow<WebGameViewState>(WebGameViewState.LoadingState)
    val viewStateLiveData: LiveData<WebGameViewState> = viewState.asLiveData(coroutineContext)
    /**
     * Progress shows only in Success and strictly between 0 and 100: 45 gives (45, true, false),
     * 100 gives (0, false, false); LoadingState sets only the loading flag.
     */
    val progressViewStateLiveData: LiveData<ProgressViewState> = progressState.combine(viewState) { progress, viewState ->
            when (viewState) {
                is WebGameViewState.Error, WebGameViewState.AuthRequiredState -> ProgressViewState(0, false, false)
                WebGameViewState.LoadingState -> ProgressViewState(0, false, true)
                is WebGameViewState.Success -> ProgressViewState(
                    if (progress >= 100) 0 else progress,
                    progress in 1 until 100,
                    false
                )
            }

        }
        .asLiveData(coroutineContext)

    val navigator = ToolbarBalanceViewModel(screen, appReport, userRepository, uiSettings, this)

    init {
        userRepository.rememberMeFlow
            .onEach { checkAuth() }
            .launchIn(this)
    }

    /**
     * The returned job is stored in pendingJob and cancelled on the next checkAuth or in
     * onCleared.
     */
    abstract fun createFlow(): Job

    override fun onCleared() {
        super.onCleared()

        jsCheckResult?.let { jsCheckerRepository.sendReport(it, ArrayList(urlLog)) }
        pendingJob?.cancel()
        pendingJob = null
    }

    suspend fun jsCheck(content: WebGameContent): WebGameContent {
        // Saved and Empty skip the check and keep the previous result. Html is checked with a
        // null url.
        val url: String? = when (content) {
            is WebGameContent.Url -> content.url
            is WebGameContent.HtmlWithBaseUrl -> content.baseUrl
            is WebGameContent.Html -> null
            is WebGameContent.Saved, WebGameContent.Empty -> return content
        }

        // Report the urls collected for the previous check before starting a new one
        jsCheckResult?.let { check ->
            lockEntries {
                jsCheckerRepository.sendReport(check, ArrayList(urlLog))
                urlLog.clear()
            }
        }

        // Replacing the result means later blacklist checks use the restrictions fetched for this
        // url.
        jsCheckResult = jsCheckerRepository.check(url, screen)
        return content
    }

    /**
     * runCatching drops any exception the action throws, so a failing action never reaches the
     * caller.
     */
    suspend fun lockEntries(action: () -> Unit) {
        lock.withLock {
            kotlin.runCatching { action() }
        }
    }

    /**
     * Null or blank urls are ignored; others are added in a launched coroutine, so the entry may
     * land after this returns.
     */
    fun wannaLogUrl(url: String?) {
        if (url.isNullOrBlank()) return
        launch {
            lockEntries {
                urlLog.add(ReportEntry(url, System.currentTimeMillis()))
            }
        }
    }

    /**
     * Returns the first restriction whose regex matches anywhere in url, or null when url is null
     * or no check has run.
     */
    fun checkForBlackList(url: String?): UrlRestriction? = jsCheckResult?.restrictions
        ?.firstOrNull { url != null && it.regex.containsMatchIn(url) }

    fun handleError(throwable: Throwable) {
        viewState.value = WebGameViewState.Error(
            buildErrorDialog(4100, throwable, errorMessageHandler)
        )
    }

    /**
     * Suspends 400 ms after switching to loading, so the caller's next step waits at least that
     * long.
     */
    suspend fun showLoadingDelayed() {
        viewState.value = WebGameViewState.LoadingState
        delay(400L)
    }

    fun showContent(content: WebGameContent) {
        viewState.value = WebGameViewState.Success(content)
    }

    fun checkAuth() {
        val user = userRepository.user
        pendingJob?.cancel()
        pendingJob = null

        user?.let {
            pendingJob = createFlow()
        } ?: run {
            // Without a user, the first remote model whose screenName contains this screen's
            // analyticsValue decides; if none matches, needAuth defaults to true and
            // AuthRequiredState is shown.
            val remoteWebGameModel = remoteSettingsGetter.infoFlow.value.webGamesSettings
                .remoteWebGameModels.firstOrNull { it.screenName.containsText(screen.analyticsValue) }
            val needAuth = remoteWebGameModel?.needAuth ?: true

            if (needAuth) {
                viewState.value = WebGameViewState.AuthRequiredState
            } else {
                pendingJob = createFlow()
            }
        }
    }
}
