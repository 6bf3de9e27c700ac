/*
 * Holds the signed-in user in memory and keeps it in step with storage, network loads and
 * observers. Construction restores a user from the initializer, seeds three state flows from it,
 * registers itself with three providers and starts delayed startup work. Each change of user
 * passes through setUserState, so the user, the logged-in flag, the trimming info and the
 * Koin-held environment are updated together. Refreshes run as coroutines on an IO context, and
 * balance and user info each keep one job, so a new request cancels the pending one. A polling
 * flow, once collected, starts these refreshes when stored timestamps grow old.
 */
package app.repository.impl

import app.actions.FavouriteMatchesView
import app.actions.InitContract
import app.actions.Logger
import app.actions.LoadingStateHolder
import app.callbacks3.UserEventListener
import app.contracts.AuthTokenStorage
import app.contracts.BalanceStore
import app.contracts.QuickLoginStore
import app.contracts.UserStorage
import app.domain.auth.TokenSender
import app.domain.auth.UserSession
import app.drive.Balance
import app.drive.UserTrimmingInfo
import app.leaderboard.contract.ServiceProvider
import app.leaderboard.contract.UserStore
import app.mapping2.KeyedListMapper
import app.usersession.SessionAuthProvider
import app.usersession.UserProfileProvider
import app.usersession.UserSessionInfoProvider
import app.coroutines.ContextFactory
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.getUserInfoActualizingRefreshIntervalMs
import com.welteza.app.model.isActualizing
import com.work.networkext.exceptions.NotAuthException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import org.koin.java.KoinJavaComponent

/**
 * Implements UserSession and is its own CoroutineScope, so every launch here runs on
 * coroutineContext rather than on a caller's scope.
 */
class UserRepositoryImpl(
    internalBaseApiHelper: SessionAuthProvider,
    internalAdminApiHelper: UserProfileProvider,
    internalVideosApiProvider: UserSessionInfoProvider,
    userRepositoryInitializer: InitContract,
    internal val logger: Logger,
    private val apiScope: ServiceProvider,
    internal val appReport: UserEventListener,
    internal val tokenSender: TokenSender,
    private val userStorage: UserStorage,
    internal val eventsSender: FavouriteMatchesView,
    private val gameSettings: BalanceStore,
    private val bonusesMapper: KeyedListMapper,
    private val userApiWrapper: UserStore,
    private val quickLoginStorage: QuickLoginStore,
    private val globalBlockLoading: LoadingStateHolder,
    private val livechatTokenStorage: AuthTokenStorage,
) : UserSession, CoroutineScope {
    /**
     * Built once per instance, with Dispatchers.IO as both the dispatcher and the fallback.
     */
    override val coroutineContext: CoroutineContext = ContextFactory.createContext(
        dispatcher = Dispatchers.IO,
        name = "context",
        fallback = Dispatchers.IO
    )
    /**
     * Runs the initializer once during construction; init later reads the user, debug message,
     * login and optional re-auth request from its result.
     */
    private val initResult = userRepositoryInitializer.init()
    private val initialUser = initResult.user
    /**
     * All three state flows start from the same user: a restored user starts logged in with its
     * trimming info, while a null user gives null, false and null.
     */
    private val userState = MutableStateFlow(initialUser)
    private val userLoggedInState = MutableStateFlow(initialUser != null)
    private val livechatTokenState = MutableStateFlow(initialUser?.info?.trimmingInfo)
    private val userStateAsFlow = userState
    private val loggedInFlow = userLoggedInState
    private val livechatTokenFlow = livechatTokenState
    /**
     * Each job field holds the last launched refresh of its kind, so that a new request can cancel
     * it first.
     */
    private var balanceRefreshJob: Job? = null
    private var userInfoRefreshJob: Job? = null

    // for generation of retry delay
    private var actualizingRetryCount = 0

    // Checks every 3 seconds whether balance or user info are outdated and emits the tick number
    private val updatingFlow = channelFlow {
        // This body runs only when the flow is collected, which is after construction, so the
        // loading flags declared below already exist; each collector runs its own loop and
        // counter.
        var counter = 0
        while (true) {
            counter++
            if (!balanceLoadingState.value) {
                // The balance is stale once 165,000 ms have passed since its timestamp, with the
                // boundary included: a timestamp of 1,000,000 is stale at 1,165,000.
                userState.value?.let { user ->
                    val isExpired =
                        user.balance.timestamp + 165_000L <= System.currentTimeMillis()
                    if (isExpired) {
                        logger.logWithTag("try refresh balance", "USER_MANIPULATION_DEBUG_TAG")
                        refreshBalance()
                    }
                }
            }
            if (!userInfoLoadingState.value) {
                userState.value?.let { user ->
                    var userInfoActualizingRefreshIntervalMs = 180_000L
                    // The default window is 180,000 ms. While the user is actualizing, the window
                    // comes from the retry count instead, and leaving that state resets the count
                    // to zero.
                    if (user.isActualizing()) {
                        userInfoActualizingRefreshIntervalMs =
                            getUserInfoActualizingRefreshIntervalMs(actualizingRetryCount)
                    } else {
                        actualizingRetryCount = 0
                    }
                    // A refresh starts if either the info or the additional info is older than the
                    // window; the comparison is strict, so nothing happens at exactly the window's
                    // end.
                    val isExpired =
                        user.info.timestamp + userInfoActualizingRefreshIntervalMs < System.currentTimeMillis()
                    val isExpired2 =
                        user.additionalInfo.timestamp + userInfoActualizingRefreshIntervalMs < System.currentTimeMillis()
                    if (isExpired || isExpired2) {
                        logger.logWithTag(
                            "try refresh user info: interval = $userInfoActualizingRefreshIntervalMs, isExpired1 = $isExpired, isExpired2 = $isExpired2",
                            "USER_MANIPULATION_DEBUG_TAG"
                        )
                        // The count goes up before the refresh, so the next stale check uses the
                        // interval for the higher count.
                        if (user.isActualizing()) {
                            actualizingRetryCount++
                        }
                        refreshUserInfo()
                    }
                }
            }
            // The tick number is sent after the checks, and then the loop waits 3,000 ms, so
            // checks repeat about every three seconds plus the time the checks take.
            send(counter)
            delay(3_000L)
        }
    }

    /**
     * loadBalance raises this flag during its request, and the poller reads it to skip balance
     * checks.
     */
    private val balanceLoadingState = MutableStateFlow(false)
    private val balanceLoadingFlowState = balanceLoadingState
    /**
     * refreshUser raises this flag for the length of its three requests, and the poller reads it
     * to skip user info checks.
     */
    private val userInfoLoadingState = MutableStateFlow(false)
    /** True while the user info (account) is being refreshed. */
    val accountFlow: Flow<Boolean> get() = userInfoLoadingState

    /**
     * Reports the restored user, or a closed session when there is none, and sets up the balance
     * store with that user or null.
     */
    init {
        if (initialUser != null) {
            appReport.onUserLoaded(initialUser)
        } else {
            appReport.onClosed()
        }

        gameSettings.initializeStorage(initialUser)
        // Hands this instance to the three providers so they can read the session through it.
        internalBaseApiHelper.userRepository = this
        internalAdminApiHelper.userRepository = this
        internalVideosApiProvider.userRepository = this
        // A restored user is the older generation's session too (see setUserState).
        initialUser?.let { KoinJavaComponent.get<OlimpAppEnvironment>(OlimpAppEnvironment::class.java).onSessionUser(it) }

        // The startup work is launched on this scope; the re-auth runs only when the initializer
        // supplied one.
        launch { DelayedUserLogCoroutine(this@UserRepositoryImpl, initResult.debugMessage).logDelayed() }
        initResult.reAuth?.let { method ->
            doReAuthDelayed(method)
        }
        launch { DelayedTokenHandler(this@UserRepositoryImpl, initResult.login)(this) }
        doApplicationLaunchEventDelayed(this)
    }

    override fun isLoggedIn(): Boolean {
        return userLoggedInState.value
    }

    /**
     * Throws NotAuthException when no user is signed in; a user without a device token returns
     * silently.
     */
    override suspend fun deleteDeviceToken() {
        val user = this.user ?: throw NotAuthException()
        val token = user.deviceToken ?: return
        apiScope.getCacheStore().load().authClient.deleteDialog(token)
    }

    /**
     * Returns the polling flow, so collecting it is what drives the automatic refresh checks; the
     * values it emits are tick numbers.
     */
    override fun observeBalance(): Flow<Int> {
        return updatingFlow
    }

    /**
     * Emits the balance loading flag, which is true while loadBalance waits on the network.
     */
    override fun observeLoggedIn(): Flow<Boolean> {
        return balanceLoadingFlowState
    }

    /**
     * Returns null and clears the flag when no one is signed in. The three requests run one after
     * another on a snapshot of the user, and the result is copied onto whichever user is current
     * at the end. A balance written in the meantime therefore survives, while a logout in the
     * meantime makes it return null without writing. On failure it logs, clears the flag and
     * returns the snapshot, writing nothing.
     */
    override suspend fun refreshUser(): User? {
        val initialUser = userState.value ?: run {
            userInfoLoadingState.value = false
            return null
        }
        return try {
            userInfoLoadingState.value = true
            val userType = userApiWrapper.getUserType(initialUser)
            val userInfo = userApiWrapper.getUserInfo(initialUser)
            val additionalInfo = userApiWrapper.loadUser(initialUser)
            userInfoLoadingState.value = false
            val currentUser = userState.value ?: return null
            currentUser.copy(
                info = userInfo,
                type = userType,
                bonuses = bonusesMapper.convertWithKey(userInfo.login, userInfo.bonuses),
                additionalInfo = additionalInfo,
            ).also(this::setUser)
        } catch (ex: Throwable) {
            logger.logWithTag(ex, "USER_MANIPULATION_DEBUG_TAG")
            userInfoLoadingState.value = false
            initialUser
        }
    }

    /**
     * The previous state must be read before setUserState: only a change from no user to a user
     * counts as a login, which notifies tokenSender and clears the livechat token. Every call also
     * saves the user and reinitializes the balance store.
     */
    override fun setUser(user: User) {
        val isUnauthorizedBefore = userState.value == null
        logger.logWithTag("call for user = ${user.info.login}, isUnauthorizedBefore = $isUnauthorizedBefore", "USER_MANIPULATION_DEBUG_TAG")
        appReport.onUserLoaded(user)
        userStorage.saveUser(user)
        gameSettings.initializeStorage(user)
        setUserState(user)
        if (isUnauthorizedBefore) {
            tokenSender.onUserLogin(user)
            livechatTokenStorage.clearToken()
        }
    }

    /**
     * Emits the trimming info of the current user, or null when there is no user.
     */
    override fun observeAuthState() = livechatTokenFlow

    /**
     * Delegates to refreshUser, which reloads the user info and does not request the balance.
     */
    override suspend fun fetchBalance(): User? {
        return refreshUser()
    }

    /**
     * Storage, the balance store and quick login are cleared even when no user is in memory. Only
     * a present user gets the logout call, the token clear, the state reset and, when withEvent is
     * set, a refresh event.
     */
    override fun setRememberMe(withEvent: Boolean) {
        appReport.onClosed()
        userStorage.clearUser()
        gameSettings.initializeStorage(null)
        quickLoginStorage.setQuickLogin(null)
        val user = userState.value ?: return
        logger.logWithTag("call for user = ${user.info.login}, withEvent = $withEvent", "USER_MANIPULATION_DEBUG_TAG")
        tokenSender.onUserLogout(user.info.login)
        livechatTokenStorage.clearToken()
        setUserState(null)
        if (withEvent) {
            eventsSender.refresh()
        }
    }

    /**
     * Cancels any pending user info job, including the delayed ones, so only the newest request
     * runs.
     */
    override fun refreshUserInfo() {
        userInfoRefreshJob?.cancel()
        userInfoRefreshJob = launch { fetchBalance() }
    }

    /**
     * Starts loadBalance through fetchProfile and replaces any earlier balance job.
     */
    override fun refreshBalance() {
        balanceRefreshJob?.cancel()
        balanceRefreshJob = launch { fetchProfile() }
    }

    /** The user and the balance (which refreshUser keeps as it was) once [delayMs] has passed, e.g. after a bet. */
    override fun refreshUserDelayed(delayMs: Long) {
        userInfoRefreshJob?.cancel()
        // Shares the user info job slot, so refreshUserInfo or another delayed call cancels both
        // the wait and the balance load that follows it.
        userInfoRefreshJob = launch { delay(delayMs); refreshUser(); fetchProfile() }
    }

    /**
     * The parameter serves as the delay in milliseconds before refreshUser runs.
     */
    override fun refreshUserInfoDelayed(lastSeen: Long) {
        userInfoRefreshJob?.cancel()
        userInfoRefreshJob = launch { delay(lastSeen); refreshUser() }
    }

    override fun observeRememberMe(): Flow<Boolean> {
        return loggedInFlow
    }

    override fun observeUser(): Flow<User?> {
        return userStateAsFlow
    }

    /**
     * Delegates to loadBalance and returns the balance it yields.
     */
    override suspend fun fetchProfile(): Balance? {
        return loadBalance()
    }

    override val user: User?
        get() = userState.value

    override val authState: UserTrimmingInfo?
        get() = livechatTokenState.value

    /**
     * Loads the balance using the user's decimals, then writes it through setUser onto the current
     * user, which also saves and reports that user. On failure it logs and returns the old balance
     * without writing; with no user it returns null.
     */
    suspend fun loadBalance(): Balance? {
        val initialUser = userState.value ?: run {
            balanceLoadingState.value = false
            return null
        }
        return try {
            balanceLoadingState.value = true
            val data: Balance = apiScope.getCacheStore().load().authClient.loadNotifications(initialUser.info.decimals)
            balanceLoadingState.value = false
            val currentUser = userState.value ?: return null
            setUser(currentUser.copy(balance = data))
            data
        } catch (ex: Throwable) {
            logger.logWithTag(ex, "USER_MANIPULATION_DEBUG_TAG")
            balanceLoadingState.value = false
            initialUser.balance
        }
    }

    /**
     * This is the one place that updates the three flows and the Koin environment, so observers
     * see a consistent user, logged-in flag and trimming info.
     */
    fun setUserState(user: User?) {
        userState.value = user
        userLoggedInState.value = user != null
        livechatTokenState.value = user?.info?.trimmingInfo
        // The older generation's session (OlimpAppEnvironment) holds the same user.
        KoinJavaComponent.get<OlimpAppEnvironment>(OlimpAppEnvironment::class.java).onSessionUser(user)
    }

    /**
     * Runs as async on the given scope, which here is the repository itself. It shows the loading
     * block after 250 ms and attempts the session login after 5,550 ms in total. Failures inside
     * runCatching are caught, so hideLoading runs once the block ends.
     */
    private fun CoroutineScope.doReAuthDelayed(reAuth: InitContract.ReAuth) = async {

        runCatching {
            delay(250)

            globalBlockLoading.showLoading()

            delay(300)

            delay(5 * 1000)

            KoinHelper.loginRepository.loginBySession(
                sessionId = reAuth.session,
                postLoginParams = reAuth.postLoginParams,
            )
        }

        globalBlockLoading.hideLoading()
    }
}
