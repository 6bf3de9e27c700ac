/*
 * Keeps the signed-in user's balance, profile and messages fresh by polling the server on
 * repeating timers, and also serves one-off history and cash-out calls. An observer registered at
 * construction watches the app-wide user state. A switch to logged in sends the push token, hands
 * the user on and starts all three refresh loops; a switch to logged out clears the token and
 * stops them. Each loop pairs an Async method, which launches the matching Sync method unless a
 * request is still active, with a deferred job that waits a fixed delay and calls Async again. The
 * Sync methods rearm that job themselves, so every finished request schedules the next one.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.mapper.HistoryMapper
import com.welteza.app.mapper.MessagesMapper
import com.welteza.app.mapper.UserInfoMapper
import com.welteza.app.model.HistoryType
import com.welteza.app.model.HistoryWithCount
import com.welteza.app.model.Message
import com.welteza.app.model.MessagesWithCount
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.User
import com.welteza.app.model.UserState
import com.welteza.app.network.NetworkScopeV1Provider
import com.welteza.app.repository.RemoteUserRepository
import com.welteza.app.repository.TokenSender
import com.welteza.app.repository.UserRefresher
import com.welteza.app.repository.UserRepository
import com.welteza.app.util.get
import com.work.api_v1.model.MessageType
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.NetworkV1Bundle
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserRepositoryImpl(
    private val olimpAppEnvironment: OlimpAppEnvironment,
    private val networkScopeV1Provider: NetworkScopeV1Provider,
    private val tokenSender: TokenSender,
    private val remoteUserRepository: RemoteUserRepository,
    private val userInfoMapper: UserInfoMapper,
    private val messagesMapper: MessagesMapper,
    private val historyMapper: HistoryMapper
) : UserRepository, UserRefresher, CoroutineScope {

    companion object {
        /**
         * Profile and messages poll every 4 minutes (240 000 ms), while balance polls more often,
         * every 90 seconds (90 000 ms).
         */
        private const val USER_INFO_DELAY_MILLIS = 4 * 60 * 1000L
        private const val MESSAGES_DELAY_MILLIS = 4 * 60 * 1000L
        private const val BALANCE_DELAY_MILLIS = 90 * 1000L
    }

    /**
     * Every coroutine here is a child of this one plain Job on the IO dispatcher. An exception
     * escaping a child would cancel that Job and every later launch, which is why each launched
     * body wraps its work in runCatching.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    /**
     * Posted true while a balance request runs and false once it ends, whether it succeeded or
     * failed.
     */
    private val _balanceRefreshingEvent = MutableLiveData<Boolean>()
    override val balanceRefreshingEvent: LiveData<Boolean> = _balanceRefreshingEvent

    /**
     * Reset to null on every login or logout change, so observers do not keep showing the previous
     * user's messages.
     */
    private val messagesLiveDataImpl = MutableLiveData<MessagesWithCount>()
    override val messagesLiveData: LiveData<MessagesWithCount> = messagesLiveDataImpl

    /**
     * For each of the three data kinds, the DeferredTaskJob holds the pending timer and the
     * Request holds the running network call. Keeping them apart lets a refresh cancel its timer
     * without cancelling itself.
     */
    private var currentUserInfoDeferredTaskJob: Job? = null
    private var currentUserInfoRequest: Job? = null

    private var currentMessagesDeferredTaskJob: Job? = null
    private var currentMessagesRequest: Job? = null

    private var currentBalanceDeferredTaskJob: Job? = null
    private var currentBalanceRequest: Job? = null

    private var forceUpdateShown = false

    /** Whether the force-update screen was shown; the splash check resets it before opening it. */
    fun setForceUpdateShown(shown: Boolean) {
        forceUpdateShown = shown
    }

    /**
     * Null until the first user state arrives, so whichever state comes first, logged in or not,
     * passes its guard below and runs its branch.
     */
    private var isAuthorized: Boolean? = null

    private val userStateObserver = object : NonNullObserver<UserState>() {
        override fun onChangedNonNull(value: UserState) {
            when (value) {
                is UserState.Logged -> {
                    // Repeated Logged values do nothing while already authorized, so tokens are
                    // sent and loops restarted only on a real change of state.
                    if (isAuthorized != true) {
                        isAuthorized = true
                        messagesLiveDataImpl.postValue(null)
                        tokenSender.sendToken(
                            value.user.login,
                            value.user.currencyId,
                            value.user.phone,
                            value.user.email)
                        remoteUserRepository.proceedUser(value.user)
                        startUpdateTasks()
                    }
                }
                is UserState.NotLogged -> {
                    if (isAuthorized != false) {
                        isAuthorized = false
                        messagesLiveDataImpl.postValue(null)
                        tokenSender.clearToken(value.login, value.currencyId)
                        stopUpdateTasks()
                    }
                }
            }
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays registered for as long as
        // this object lives and reacts to every state posted.
        olimpAppEnvironment.userStateLiveData().observeForever(userStateObserver)
    }

    private fun startUpdateTasks() {
        // Cancelling first means that a login arriving while loops already run leaves one set of
        // timers, not two.
        stopUpdateTasks()
        refreshUserInfoAsync()
        refreshBalanceAsync()
        refreshMessagesAsync()
    }

    private fun stopUpdateTasks() {
        // Clearing the fields after cancelling lets the Async guards launch fresh requests at the
        // next login.
        currentBalanceRequest?.cancel()
        currentBalanceRequest = null

        currentUserInfoRequest?.cancel()
        currentUserInfoRequest = null

        currentMessagesRequest?.cancel()
        currentMessagesRequest = null

        stopRefreshBalanceDeferredTask()
        stopRefreshUserInfoDeferredTask()
        stopRefreshMessagesDeferredTask()
    }

    override suspend fun refreshBalanceSync(): String? {
        return try {
            // The pending timer is stopped first so it cannot fire during this refresh. Both the
            // success and failure paths schedule it again (a cancellation only while logged in), so
            // balance polling keeps its 90 s cycle and stops after logout.
            stopRefreshBalanceDeferredTask()

            _balanceRefreshingEvent.postValue(true)

            val bundle = networkScopeV1Provider.provideNetworkScopeV1().userApi.getBalance()

            // The response is cast to String. Any other type throws ClassCastException, which
            // lands in the catch below, posts false and yields null.
            val newBalance = bundle.response as String

            olimpAppEnvironment.newBetBalance(newBalance)

            _balanceRefreshingEvent.postValue(false)

            startRefreshBalanceDeferredTask()

            return newBalance
        } catch (throwable: Throwable) {
            _balanceRefreshingEvent.postValue(false)

            if (throwable !is CancellationException || isAuthorized == true) {
                startRefreshBalanceDeferredTask()
            }

            null
        }
    }

    override fun refreshBalanceAsync() {
        // A request that is still running is left alone. A finished one only has its stale
        // reference dropped before a new launch replaces it.
        if (currentBalanceRequest?.isActive == true) return

        currentBalanceRequest?.cancel()
        currentBalanceRequest = null

        currentBalanceRequest = launch {
            kotlin.runCatching { refreshBalanceSync() }
        }
    }

    private fun startRefreshBalanceDeferredTask() {
        stopRefreshBalanceDeferredTask()

        // The timer only calls the Async method. If a refresh is still running when it fires, the
        // guard skips it, and that refresh's own reschedule keeps the loop going.
        currentBalanceDeferredTaskJob = launch {
            runCatching {
                delay(BALANCE_DELAY_MILLIS)

                refreshBalanceAsync()
            }
        }
    }

    private fun stopRefreshBalanceDeferredTask() {
        currentBalanceDeferredTaskJob?.cancel()
        currentBalanceDeferredTaskJob = null
    }

    override suspend fun refreshUserInfoSync(): User? {
        return try {
            stopRefreshUserInfoDeferredTask()

            val bundle = networkScopeV1Provider.provideNetworkScopeV1().userApi.getInfo()

            val data = userInfoMapper.mapFromUserInfoResponse(olimpAppEnvironment, bundle.response)

            olimpAppEnvironment.logIn(data)

            startRefreshUserInfoDeferredTask()

            data
        } catch (throwable: Throwable) {
            // isAuthorized is set to false before stopUpdateTasks cancels this call, so a
            // cancellation caused by logout skips rescheduling. Any other failure, or a
            // cancellation while still logged in, arms the 4-minute timer again.
            if (throwable !is CancellationException || isAuthorized == true) {
                startRefreshUserInfoDeferredTask()
            }

            null
        }
    }

    override fun refreshUserInfoAsync() {
        if (currentUserInfoRequest?.isActive == true) return

        currentUserInfoRequest?.cancel()
        currentUserInfoRequest = null

        currentUserInfoRequest = launch {
            kotlin.runCatching { refreshUserInfoSync() }
        }
    }

    override fun refreshUserInfoAsyncAfter(timeMillis: Long) {
        // This job is not stored, so stopUpdateTasks cannot cancel it. Once the delay ends, it
        // still goes through refreshUserInfoAsync and its active-request guard.
        launch {
            runCatching {
                delay(timeMillis)

                refreshUserInfoAsync()
            }
        }
    }

    private fun startRefreshUserInfoDeferredTask() {
        stopRefreshUserInfoDeferredTask()

        currentUserInfoDeferredTaskJob = launch {
            runCatching {
                delay(USER_INFO_DELAY_MILLIS)

                refreshUserInfoAsync()
            }
        }
    }

    private fun stopRefreshUserInfoDeferredTask() {
        currentUserInfoDeferredTaskJob?.cancel()
        currentUserInfoDeferredTaskJob = null
    }

    override suspend fun refreshMessagesSync() {
        val result = kotlin.runCatching {
            stopRefreshMessagesDeferredTask()

            val messagesCountResponse = networkScopeV1Provider.provideNetworkScopeV1().userApi.getMessagesCount()
            val messagesCount = messagesMapper.mapFromMessagesCountResponse(messagesCountResponse)

            // The three lists are fetched one after another, and a type whose count is zero skips
            // its network call. For example, with 3 unread, 0 read and 0 waiting, only the count
            // request and one NOT_READ request are made.
            val notReadBundle = getMessages(messagesCount.notReadCount, MessageType.NOT_READ)
            val readBundle = getMessages(messagesCount.readCount, MessageType.READ)
            val waitingMessagesBundle = getMessages(messagesCount.waitingCount, MessageType.WAITING)

            val messages = messagesMapper.mapFromMessagesResponses(notReadBundle, readBundle, waitingMessagesBundle)

            val messagesWithCount = MessagesWithCount(messagesCount, messages)

            messagesLiveDataImpl.postValue(messagesWithCount)
        }

        // Unlike balance and profile, any cancellation here stops the messages loop whether the
        // user is logged in or not. Other failures rearm it.
        if (result.isSuccess) {
            startRefreshMessagesDeferredTask()
        }

        result.exceptionOrNull()?.let { throwable ->
            if (throwable !is CancellationException) {
                startRefreshMessagesDeferredTask()
            }
        }
    }

    /**
     * Returned for any list whose count is zero, and the same instance is shared by every such
     * call.
     */
    private val staticBundle: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>> =
        NetworkV1Bundle(MessagesRequest(), emptyList())

    private suspend fun getMessages(
        count: Int,
        type: MessageType
    ): NetworkV1Bundle<MessagesRequest, List<MessagesResponse>> {
        return if (count == 0) {
            staticBundle
        } else {
            networkScopeV1Provider.provideNetworkScopeV1().userApi.getMessages(type)
        }
    }

    override fun refreshMessagesAsync() {
        if (currentMessagesRequest?.isActive == true) return

        currentMessagesRequest?.cancel()
        currentMessagesRequest = null

        currentMessagesRequest = launch {
            kotlin.runCatching { refreshMessagesSync() }
        }
    }

    private fun startRefreshMessagesDeferredTask() {
        stopRefreshMessagesDeferredTask()

        currentMessagesDeferredTaskJob = launch {
            runCatching {
                delay(MESSAGES_DELAY_MILLIS)

                refreshMessagesAsync()
            }
        }
    }

    private fun stopRefreshMessagesDeferredTask() {
        currentMessagesDeferredTaskJob?.cancel()
        currentMessagesDeferredTaskJob = null
    }

    override fun readMessageAsync(message: Message) {
        // This job is untracked, like the delayed profile refresh. A failed read is dropped
        // silently, and only a successful one triggers a messages refresh so the counts follow the
        // server.
        launch {
            val result = kotlin.runCatching {
                networkScopeV1Provider.provideNetworkScopeV1().userApi.readMessage(message.id)
            }

            if (result.isSuccess) {
                refreshMessagesAsync()
            }
        }
    }

    /**
     * Unlike the refresh methods, history and cash-out catch nothing, so network and mapping
     * errors reach the caller.
     */
    override suspend fun getHistory(offset: Int, historyType: HistoryType): HistoryWithCount {
        val bundle = networkScopeV1Provider.provideNetworkScopeV1().userApi.getHistory(offset, historyType.serverFilter)
        return historyMapper.mapFromHistoryResponse(bundle)
    }

    override suspend fun cashOut(id: Long, amount: String): String {
        val bundle = networkScopeV1Provider.provideNetworkScopeV1().userApi.cashOut(id, amount)

        return bundle.response.message.get()
    }
}
