package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.actions.MainActionProvider
import app.coroutines.createCoroutineContext
import app.common.util.NetworkErrors
import app.config.AppSettings
import app.domain.auth.MainRepository
import app.domain.auth.UserSession
import app.mapping2.MainStateMapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExternalSectionState
import com.welteza.app.model.Main
import com.welteza.app.model.MainActionResult
import com.welteza.app.model.MainSource
import com.welteza.app.model.MainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

class MainRepositoryImpl(
    userRepository: UserSession,
    private val mainMapper: MainStateMapper,
    private val remoteSettingsGetter: AppSettings,
    private val acCheckParamsProvider: AcCheckParamsProvider,
    private val mainResolverSourceLive: MainActionProvider,
    private val mainResolverSourceAdmin: MainActionProvider,
) : MainRepository, CoroutineScope {

    companion object {
        private val defaultSource = MainSource.ADMIN
    }

    /**
     * Builds the scope's context with the IO dispatcher through createCoroutineContext. The
     * combine in init and the updatingFlow loop both run in this scope, so refreshState and the
     * state writes happen off the caller's thread.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext(Dispatchers.IO)
    /**
     * Set only by canRefresh when a Success with a Loaded section is refreshed. The next
     * refreshState consumes it and clears it, forcing a full load with no start delay, whatever
     * the current state is.
     */
    private var firstLoad = false

    /**
     * Drives which load refreshState picks next. It starts as Initial with the default ADMIN
     * source, so the first tick goes through the Initial branch.
     */
    private val mainState: MutableStateFlow<MainState> = MutableStateFlow(MainState.Initial(defaultSource))
    private val externalSectionState: MutableStateFlow<ExternalSectionState> = MutableStateFlow(ExternalSectionState.NotLoaded)
    /**
     * Holds match ids only for an ADMIN Success with a Loaded section, and is emptied for LIVE. It
     * keeps its last value while the state is Error, Initial, Loading or NotLoaded, because only
     * that branch writes it.
     */
    private val matchIdsFlow: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())
    val matchIdsFlowAlias: StateFlow<Set<Any>> = matchIdsFlow
    /**
     * Acts as a restart trigger for the polling loop. reset and canRefresh write the current time
     * here. StateFlow ignores a write equal to its current value, so the loop restarts only when
     * the timestamp differs from the last one.
     */
    private val lastUpdateTime = MutableStateFlow(Long.MIN_VALUE)

    /**
     * Each new lastUpdateTime cancels the running loop and starts a fresh one. The new loop emits
     * 1, then repeats refreshState, a one-second wait and the next count: 1, then 2 after the
     * first refresh plus one second, and so on. With Eagerly sharing and an initial 0, the loop
     * starts at construction from the MIN_VALUE timestamp.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val updatingFlow: Flow<Int> =
        lastUpdateTime.transformLatest {
            var i = 0
            emit(++i)
            while (true) {
                refreshState(mainState.value)
                delay(1000)
                emit(++i)
            }
        }.stateIn(this, SharingStarted.Eagerly, 0)

    private val mainScreen = MutableStateFlow<Main>(Main.Loading(defaultSource))
    /**
     * Exposed as the same MutableStateFlow that init writes into.
     */
    override val mainFlow: MutableStateFlow<Main> = mainScreen

    /**
     * Set to true only after an ADMIN load fails while liveReplacing is on. The next refreshState
     * consumes it to switch to LIVE and start the timed window.
     */
    private var liveFallback = false
    /**
     * A value of 0 means LIVE was not entered through a fallback, so there is no timed window to
     * wait out.
     */
    private var liveSwitchTime = 0L  // время переключения на LIVE

    init {
        // Recomputes the screen whenever the main state, the section state or the auth state
        // changes. A Success shows content only once the external section is Loaded; until then it
        // shows Loading for the same source.
        combine(mainState, externalSectionState, userRepository.observeAuthState()) { mainState, externalSectionState, userState ->
            mainScreen.value = when (mainState) {
                is MainState.Error -> {
                    Main.Error(mainState.source, mainState.throwable)
                }
                is MainState.Initial -> {
                    // Initial always shows ADMIN loading, even when the Initial state carries LIVE
                    // after a fallback.
                    Main.Loading(MainSource.ADMIN)
                }
                is MainState.Loading -> {
                    Main.Loading(mainState.source)
                }
                is MainState.Success -> {
                    when (externalSectionState) {
                        is ExternalSectionState.Loaded -> {
                            // Updated as a side effect while mapping, before mainSuccess builds
                            // the screen.
                            matchIdsFlow.value = when(mainState.source) {
                                MainSource.ADMIN -> {
                                    val mainMatches = externalSectionState.mainMatches
                                    if (mainMatches == null) {
                                        emptySet()
                                    } else {
                                        HashSet<Any>().apply {
                                            mainMatches.list.forEach {
                                                it.matches.forEach {
                                                    add(it.match.id)
                                                }
                                            }
                                        }
                                    }
                                }
                                MainSource.LIVE -> {
                                    emptySet()
                                }
                            }
                            mainMapper.mainSuccess(mainState.source, externalSectionState.mainMatches, userState, mainState.mainBannersList)
                        }
                        is ExternalSectionState.NotLoaded -> {
                            Main.Loading(mainState.source)
                        }
                    }
                }
            }
        }.launchIn(this)
    }

    private suspend fun refreshState(mainState: MainState) {
        // Both settings are read again on every tick, so a remote change takes effect within one
        // loop iteration.
        val available = remoteSettingsGetter.homeSettings.isAvailable(acCheckParamsProvider.buildCheckParams())
        val liveMustBeApplied = remoteSettingsGetter.homeSettings.liveReplacing

        // When neither option is on, fixed defaults replace both states and nothing is loaded. The
        // fallback fields are left untouched here.
        if (!available && !liveMustBeApplied) {
            // если не available и лайв не должен быть применен, показываем дефолтные настройки
            this.mainState.value = Defaults.mainStateSuccess
            externalSectionState.value = Defaults.externalSectionStateLoaded
            return
        }


        // Order matters: a pending fallback wins over the availability check. For example, with
        // liveReplacing on, available true, a previous LIVE state and liveSwitchTime t, a tick at
        // t+200000 exceeds 180000 ms and returns to ADMIN, while a tick at t+100000 stays on LIVE.
        val source = if (!liveMustBeApplied) {
            // если переключение на Live выключено, то источник всегда будет ADMIN.
            // естественно в этом случае liveFallback выключен всегда
            liveFallback = false
            liveSwitchTime = 0L
            MainSource.ADMIN
        } else if (liveFallback) {
            // если случился фоллбек, то загружаем с LIVE и запоминаем время переключения
            liveFallback = false
            liveSwitchTime = System.currentTimeMillis()
            MainSource.LIVE
        } else if (!available) {
            // если liveMustBeApplied, но наш клиент заигнорили, то активируем liveReplacing
            liveFallback = false
            liveSwitchTime = 0L
            // LIVE chosen here keeps liveSwitchTime at 0. As soon as the client becomes available
            // again, the previous-LIVE branch with time 0 switches straight back to ADMIN.
            MainSource.LIVE
        } else {
            // определяем источник из предыдущего состояния
            when (mainState.source) {
                MainSource.ADMIN -> {
                    liveFallback = false
                    liveSwitchTime = 0L
                    MainSource.ADMIN
                }
                MainSource.LIVE -> {
                    if (liveSwitchTime == 0L) {

                        liveFallback = false
                        liveSwitchTime = 0L
                        MainSource.ADMIN
                    } else {
                        // проверяем, не истекло ли время работы на LIVE
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - liveSwitchTime > 3 * 60000) {  // 3 минуты
                            // откатываем на ADMIN
                            liveFallback = false
                            liveSwitchTime = 0L
                            MainSource.ADMIN
                        } else {
                            MainSource.LIVE
                        }
                    }
                }
            }
        }

        try {
            // Delays differ by state: a forced refresh loads at once, an Error retries after 5000
            // ms, and an Initial first publishes Loading with NotLoaded and then loads after 250
            // ms. A Success does a full load only when the chosen source changed; otherwise it
            // runs the section action against the current state.
            val result =
                if (firstLoad) {
                    firstLoad = false
                    loadAllData(0, source)
                } else {
                    when(mainState) {
                        is MainState.Error -> {
                            loadAllData(5000, source)
                        }
                        is MainState.Initial -> {
                            this.mainState.value = MainState.Loading(source)
                            externalSectionState.value = ExternalSectionState.NotLoaded
                            loadAllData(250, source)
                        }
                        is MainState.Loading -> {
                            // do nothing
                            return
                        }
                        is MainState.Success -> {
                            if (source != mainState.source) {
                                loadAllData(0, source)
                            } else {
                                loadSourceData(source, mainState)
                            }
                        }
                    }
                }

            // SetVariant1 replaces only the external section and leaves mainState as it was.
            // SetVariant2 replaces both.
            when(result) {
                is MainActionResult.SetVariant1 -> {
                    externalSectionState.value = result.externalSectionState
                }
                is MainActionResult.SetVariant2 -> {
                    this.mainState.value = result.mainStateSuccess
                    externalSectionState.value = result.externalSectionState
                }
            }
        } catch (throwable: Throwable) {
            val currentState = this.mainState.value
            // A cancellation during Loading puts the state back to Initial with the chosen source,
            // so the next tick restarts the full load. In any other state it is ignored.
            if (NetworkErrors.isCancellation(throwable)) {
                // воспринимаем это также как остановку загрузки и перезапускаем все данные
                if (currentState is MainState.Loading) {
                    this.mainState.value = MainState.Initial(source)
                    externalSectionState.value = ExternalSectionState.NotLoaded
                }
            } else {
                when(source) {
                    MainSource.ADMIN -> {
                        // An ADMIN failure with liveReplacing on does not surface an error. It
                        // arms the fallback, and a Loading state moves to Initial(LIVE). A Success
                        // stays on screen, and the next tick sees a source change and loads LIVE
                        // with no delay.
                        if (liveMustBeApplied) {
                            liveFallback = true  // при ошибке ADMIN следующая загрузка пойдет с LIVE

                            // при ошибках также обновляем источник
                            if (currentState is MainState.Loading) {
                                this.mainState.value = MainState.Initial(MainSource.LIVE)
                                externalSectionState.value = ExternalSectionState.NotLoaded
                            }
                        } else {
                            this.mainState.value = MainState.Error(throwable, source)
                            externalSectionState.value = ExternalSectionState.NotLoaded
                        }
                    }
                    MainSource.LIVE -> {
                        // LIVE has no further fallback, so its failure always becomes an Error. An
                        // Error is then retried from the Error branch after 5000 ms.
                        this.mainState.value = MainState.Error(throwable, source)
                        externalSectionState.value = ExternalSectionState.NotLoaded
                    }
                }
            }
        }
    }

    /**
     * Keeps the current source and restarts the polling loop. The external section state is not
     * cleared here.
     */
    override fun reset() {
        val currentSource = mainState.value.source
        mainState.value = MainState.Initial(currentSource)
        lastUpdateTime.value = System.currentTimeMillis()
    }

    /**
     * Returns true only for a Success whose section is Loaded, after arming firstLoad and
     * restarting the loop. An Error is reset to Initial and restarted, but still reports false.
     * Initial and Loading only report false.
     */
    override fun canRefresh(): Boolean {
        val mainScreenValue = mainState.value
        return when(mainScreenValue) {
            is MainState.Error -> {
                mainState.value = MainState.Initial(mainScreenValue.source)
                externalSectionState.value = ExternalSectionState.NotLoaded
                lastUpdateTime.value = System.currentTimeMillis()
                false
            }
            is MainState.Initial -> false
            is MainState.Loading -> false
            is MainState.Success -> {
                when(externalSectionState.value) {
                    is ExternalSectionState.Loaded -> {
                        firstLoad = true
                        lastUpdateTime.value = System.currentTimeMillis()
                        true
                    }
                    is ExternalSectionState.NotLoaded -> {
                        false
                    }
                }
            }
        }
    }

    private suspend fun loadSourceData(
        source: MainSource,
        mainState: MainState.Success
    ): MainActionResult {
        // Reads the live section value at call time and pairs it with the Success snapshot passed
        // in by refreshState.
        val externalSectionState = externalSectionState.value
        return when(source) {
            MainSource.ADMIN -> {
                // Each source has its own provider, and both are called with the same arguments.
                mainResolverSourceAdmin.runSectionAction(mainState, externalSectionState)
            }
            MainSource.LIVE -> {
                mainResolverSourceLive.runSectionAction(mainState, externalSectionState)
            }
        }
    }

    private suspend fun loadAllData(
        startDelay: Long,
        source: MainSource
    ): MainActionResult {
        // The wait happens inside the polling coroutine, so a restart through lastUpdateTime
        // cancels a pending load during the delay. delay(0) returns without suspending.
        delay(startDelay)
        return when(source) {
            MainSource.ADMIN -> {
                mainResolverSourceAdmin.runMainAction()
            }
            MainSource.LIVE -> {
                mainResolverSourceLive.runMainAction()
            }
        }
    }
}
