/*
 * Drives the splash screen by deciding when its content and loader become visible, animating a
 * 0–100 progress counter and starting background refreshes. The first instance in the process does
 * the startup work, chosen by where the remote config currently comes from; later instances show
 * both at once. The two visibility flows feed screenLiveData, which asks SplashUpdateCheck what to
 * open. Since init runs before the later property initializers, the flows and wrapper are assigned
 * before screenLiveData and screenState read them.
 */
package app.splash

import androidx.lifecycle.asLiveData
import app.config.AppSettingsStore
import app.domain.auth.RemoteConfigProvider
import app.impl.NavCmdPipelineImpl
import app.impl.NavCmdQueue
import com.welteza.app.model.LocalSplashScreenWrapper
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.navCmd.MainMatchesNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.splashNavOptions
import app.repository.impl.FAPromoCodeRepositoryImpl
import app.repository.impl.IpInfoRepositoryImpl
import app.repository.impl.RemoteConfigRepositoryImpl
import app.repository.impl.SplashScreenRepositoryImpl
import app.repository.impl.UpdateRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import app.storage.ClientInfoStorage
import app.storage.FlagsStorageImpl
import app.storage.NotificationStatusStorage
import app.ui.base3.BaseViewModel
import com.welteza.app.ui.splashFlow.SplashUpdateCheck
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SplashViewModel internal constructor(
    flagsStorage: FlagsStorageImpl,
    commonStorage: ClientInfoStorage,
    ipInfoRepository: IpInfoRepositoryImpl,
    splashRepository: SplashScreenRepositoryImpl,
    notificationsStorage: NotificationStatusStorage,
    faPromoCodeRepository: FAPromoCodeRepositoryImpl,

    internal val navCmdPipeline: NavCmdPipelineImpl,
    internal val userRepository: UserRepositoryImpl,
    internal val updateRepository: UpdateRepositoryImpl,
    internal val mainNavCmdPipeline: NavCmdQueue,
    internal val remoteSettingsGetter: AppSettingsStore,
    private val remoteConfigRepository: RemoteConfigRepositoryImpl,
) : BaseViewModel() {

    private val configListener = RemoteConfigProvider.RefreshConfigParams(true)

    /**
     * Only the DEFAULT config path advances this counter; the LiveData starts at 0.
     */
    private val progressState = MutableStateFlow(0)
    val progressLiveData = progressState.asLiveData(coroutineContext, 0L)

    private val contentVisible: MutableStateFlow<Boolean>
    private val loaderVisible: MutableStateFlow<Boolean>
    private val splashScreenWrapper: LocalSplashScreenWrapper?

    init {
        // The flag is cleared at once, so a view model created later takes the else branch even
        // while this startup work is still running.
        if (firstLaunch) {
            firstLaunch = false

            when (remoteConfigRepository.getSource()) {
                // With no remote config yet, content stays hidden until both the progress
                // animation and a config refresh have finished.
                RemoteConfigSource.DEFAULT -> {
                    loaderVisible = MutableStateFlow(true)
                    splashScreenWrapper = null
                    contentVisible = MutableStateFlow(false)

                    launch {
                        listOf(
                            this@SplashViewModel.async {
                                try {
                                    // This takes at least about 3.6 s: 300 ms, then 101 steps of
                                    // 30 ms (3,030 ms), then another 300 ms.
                                    delay(300)
                                    (0..100).forEach { progress ->
                                        progressState.value = progress
                                        delay(30)
                                    }
                                    delay(300)
                                } catch (e: Throwable) {
                                    // ignore
                                }
                            },

                            this@SplashViewModel.async {
                                try {
                                    remoteConfigRepository.refreshConfig(configListener)
                                } catch (e: Throwable) {
                                    // ignore
                                }
                            },
                        ).awaitAll()

                        contentVisible.value = true
                    }
                }
                RemoteConfigSource.REMOTE_FROM_FB,
                RemoteConfigSource.CACHED_FROM_ADMIN,
                RemoteConfigSource.REMOTE_FROM_ADMIN -> {
                    // Config is already available here, so content shows at once; the loader is
                    // held back for 3 s only when an active splash screen was loaded.
                    splashScreenWrapper = splashRepository.loadActiveSplashScreen()
                    if (splashScreenWrapper == null) {
                        loaderVisible = MutableStateFlow(true)
                    } else {
                        loaderVisible = MutableStateFlow(false)
                        // задержка, чтоб показать заставку
                        launch {
                            try {
                                delay(3_000)
                                loaderVisible.value = true
                            } catch (e: Throwable) {
                                // ignore
                            }
                        }
                    }
                    contentVisible = MutableStateFlow(true)
                    remoteConfigRepository.refreshConfig(configListener)
                }
            }

            // These refreshes run after either config branch, but only on the first launch.
            ipInfoRepository.refresh()
            splashRepository.refreshSplashScreens()
            faPromoCodeRepository.loadPromoCodeIfNeed()
        } else {
            // Later instances load nothing: there is no splash screen, and content and loader are
            // both visible immediately.
            splashScreenWrapper = null
            contentVisible = MutableStateFlow(true)
            loaderVisible = MutableStateFlow(true)
        }
    }

    /**
     * Emits as soon as both state flows have values and again on each change, building and
     * invoking a fresh SplashUpdateCheck with the pair every time.
     */
    val screenLiveData = combine(
        contentVisible,
        loaderVisible,
    ) { screenContentVisible, screenProgressVisible ->
        // Nothing until both are shown, then the first screen to open.
        SplashUpdateCheck(
            viewModel = this,
            prefs = commonStorage,
            notifications = notificationsStorage,
        )(screenContentVisible, screenProgressVisible)
    }.asLiveData(coroutineContext)

    /**
     * This is built once at construction; splashScreenWrapper already holds its final value
     * because init ran above.
     */
    val screenState = SplashScreenState(
        showDebugInfo = flagsStorage.getFlags().showSplashScreenDebugInfo,
        splashScreenWrapper = splashScreenWrapper,
    )

    /**
     * Always issues the main matches navigation first. A non-null cmd is then sent through
     * navCmdPipeline with a 1,500 ms delay, while null sends nothing more.
     */
    fun navigateToMain(cmd: NavCmd?) {
        navigate(MainMatchesNavCmd(navOptions = splashNavOptions))
        if (cmd != null) {
            navCmdPipeline.sendNavCmdDelayed(cmd, 1_500L, null)
        }
    }

    companion object {
        // Startup loading runs only for the first created instance
        private var firstLaunch: Boolean = true
    }
}
