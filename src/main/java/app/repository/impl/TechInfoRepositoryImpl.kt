/*
 * Keeps one live snapshot of device, user and app diagnostic data and can refresh it on demand.
 * Thirteen source flows are combined and mapped by TechInfoMapper into a TechInfo StateFlow, which
 * starts eagerly in the class's own Default-dispatcher scope. A separate status flow is one of
 * those inputs and moves ONLY_LOCAL → LOADING → FULL while a refresh re-fetches IP info. Readers
 * either take the current snapshot or, through the suspending string getter, wait for a refresh to
 * finish first. Live-chat session fields and the string key are built from that same snapshot.
 */
package app.repository.impl

import app.actions.ApiUrlsHolder
import app.domain.auth.IpInfoRepository
import app.domain.auth.UpdateRepository
import app.domain.auth.RemoteConfigProvider
import app.domain.auth.TechInfoRepository
import app.domain.auth.getUser
import app.domain.auth.UserSession
import app.leaderboard.contract.ServiceProvider
import app.mapping2.TechInfoMapper
import com.welteza.app.model.ApiUrls
import com.welteza.app.model.CustomApiUrls
import com.welteza.app.model.Flags
import com.welteza.app.model.PushToken
import com.welteza.app.model.RemoteConfigSource
import com.welteza.app.model.Resource
import com.welteza.app.model.TechInfo
import com.welteza.app.model.TechInfoStatus
import com.welteza.app.model.User
import com.welteza.app.model.livechat.ChatType
import com.welteza.app.model.livechat.LCSessionFields
import com.welteza.app.remote.model.UpdateSettings
import ipinfo.IpInfo
import app.contracts.AccessTokenStore
import app.contracts.CustomApiUrlStore
import app.contracts.FlagsStorage
import app.contracts.PushTokenStore
import app.contracts.RetryCountStorage
import app.contracts.ToggleFlowStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TechInfoRepositoryImpl(
    flagsStorage: FlagsStorage,
    abTestStorage: RetryCountStorage,
    channelStorage: AccessTokenStore,
    pushTokenStorage: PushTokenStore,
    updateRepository: UpdateRepository,
    customApiUrlsStorage: CustomApiUrlStore,
    notificationsStorage: ToggleFlowStore,
    remoteConfigRepository: RemoteConfigProvider,
    private val apiScope: ServiceProvider,
    private val techInfoMapper: TechInfoMapper,
    private val userRepository: UserSession,
    private val ipInfoRepository: IpInfoRepository,
) : TechInfoRepository, CoroutineScope by CoroutineScope(Dispatchers.Default) {

    /**
     * Starts as ONLY_LOCAL, so the first refreshIfNeed or getTechInfoAsStringSync call starts a
     * refresh; failures return it to ONLY_LOCAL.
     */
    private val techInfoStatus = MutableStateFlow(TechInfoStatus.ONLY_LOCAL)

    /**
     * Holds the most recently launched refresh so that callers who find the status LOADING can
     * join it.
     */
    private var refreshJob: Job? = null

    /**
     * Until every source has emitted once, combine emits nothing, so readers see the initial empty
     * LOADING value given to stateIn.
     */
    private val techInfoState = combine(
        userRepository.observeUser(),
        flagsStorage.flagsFlow,
        abTestStorage.retryCountFlow,
        ApiUrlsHolder.apiUrlsFlow,
        techInfoStatus,
        ipInfoRepository.observeIpInfo(),
        pushTokenStorage.pushTokenFlow(),
        pushTokenStorage.tokenStateFlow(),
        remoteConfigRepository.observeSource(),
        notificationsStorage.enabledFlow(),
        customApiUrlsStorage.customApiUrlsFlow,
        updateRepository.observeUpdateSettings(),
        channelStorage.tokenFlow(),
    ) { args ->

        val user = args[0] as? User
        // Each index must match the position of its flow in the combine call above; reordering
        // either side breaks these casts. The user and the two push tokens use safe casts, so a
        // missing value reaches the mapper as null.
        val flags = args[1] as Flags
        val abTest = args[2] as Int
        val apiUrlsState = args[3] as ApiUrls
        val techInfoStatus = args[4] as TechInfoStatus
        val ipInfoRes = args[5] as Resource<IpInfo>
        val firebaseToken = args[6] as? PushToken.Firebase
        val hmsToken = args[7] as? PushToken.HMS
        val remoteConfigSource = args[8] as RemoteConfigSource
        val isNotificationsEnabled = args[9] as Boolean
        val customApiUrls = args[10] as CustomApiUrls
        val updateSettings = args[11] as UpdateSettings
        val channelToken = args[12] as String

        // Arguments follow the mapper's parameter order, not the order of the combine inputs.
        techInfoMapper.buildTechInfo(
            user,
            flags,
            abTest,
            apiUrlsState,
            channelToken,
            hmsToken,
            customApiUrls,
            techInfoStatus,
            ipInfoRes,
            updateSettings,
            firebaseToken,
            remoteConfigSource,
            isNotificationsEnabled,
        )
    }.stateIn(this, SharingStarted.Eagerly, TechInfo(emptyList(), TechInfoStatus.LOADING))

    override fun getTechInfoFlow(): StateFlow<TechInfo> {
        return techInfoState
    }

    /**
     * Does nothing in LOADING or FULL, so repeated calls do not start overlapping refreshes.
     */
    override fun refreshIfNeed() {
        if (techInfoStatus.value == TechInfoStatus.ONLY_LOCAL) {
            refreshJob = launch { refreshTechInfo() }
        }
    }

    private suspend fun refreshTechInfo() = runCatching {
        techInfoStatus.value = TechInfoStatus.LOADING

        ipInfoRepository.refreshIpInfo()

        // Keeps the status at LOADING for another 200 ms after refreshIpInfo returns before it is
        // marked FULL.
        delay(REFRESH_TIMEOUT)
    }.onSuccess {
        techInfoStatus.value = TechInfoStatus.FULL
    }.onFailure {
        // Any failure, a cancellation too, resets the status to ONLY_LOCAL, so a later
        // refreshIfNeed can try again.
        techInfoStatus.value = TechInfoStatus.ONLY_LOCAL
    }.let {
        // The result is the current snapshot, whatever the outcome of the refresh.
        techInfoState.value
    }

    override suspend fun getTechInfoAsStringSync(): String {
        when (techInfoStatus.value) {
            TechInfoStatus.FULL -> {
                return getTechInfoString()
            }
            TechInfoStatus.ONLY_LOCAL -> {
                // coroutineScope returns only after the launched refresh has finished, so the
                // caller suspends for the whole refresh.
                refreshJob = coroutineScope { launch { refreshTechInfo() } }
                refreshJob?.join()
            }
            TechInfoStatus.LOADING -> {
                // If no job was stored, refreshJob is null and nothing is awaited.
                refreshJob?.join()
            }
        }
        return getTechInfoString()
    }

    override fun getTechInfoString(): String {
        // Reads the snapshot as it stands, without a refresh, so it may still be the initial empty
        // value.
        return techInfoMapper.techInfoKey(techInfoState.value)
    }

    override fun createLiveChatSessionFields(chatType: ChatType): LCSessionFields {
        return techInfoMapper.buildSession(userRepository.getUser(), techInfoState.value, chatType)
    }

    override fun checkApiScope() {
        // The result of initialize is discarded, and any exception it throws is held by
        // runCatching, so the caller never sees a failure.
        launch {
            runCatching {
                apiScope.initialize()
            }
        }
    }

    private companion object {
        /**
         * In milliseconds, because delay takes a Long in milliseconds.
         */
        const val REFRESH_TIMEOUT: Long = 200
    }
}
