/*
 * Keeps the app's remote configuration applied and reports which source it came from. At
 * construction it applies the cached admin config or the defaults and seeds a state flow with the
 * matching source. refreshConfig starts refreshConfigSync on this class's own IO scope. That
 * method tries the sources in a fixed order and acts on the first that yields a config: it applies
 * the config through configSetter, calls apiScope.clear(), runs handleParams and publishes the new
 * source. In this class only admin results are written to remoteConfigStorage, so the cache
 * fallback reads back configs that came from the admin API.
 */
package app.repository.impl

import android.app.Application
import app.actions.Logger
import app.common.util.ContinuationCompletionListener
import app.common.util.ContinuationFailureListener
import app.common.util.FunctionSuccessListener
import app.config.AppSettings
import app.config.AppSettingsStore
import app.config.DefaultRemoteConfigProvider
import app.config.FirebaseRemoteConfigProvider
import app.config.JsonRemoteConfigProvider
import app.config.RemoteConfigApplier
import app.config2.RemoteSettingsDefaults
import app.domain.auth.RemoteConfigProvider
import app.impl.LoggerImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.BetSettingsStorage
import app.storage.JsonConfigStorageImpl
import com.appsflyer.AppsFlyerLib
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.welteza.app.INTERNAL_SETTINGS_PATH
import com.welteza.app.model.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepositoryImpl(
    application: Application,
    gameSettings: BetSettingsStorage,
    remoteSettingsSetter: AppSettingsStore,
    logger: LoggerImpl,
    apiScope: ServiceProvider,
    updateRepository: UpdateRepositoryImpl,
    firebaseFirestore: FirebaseFirestore,
    remoteConfigStorage: JsonConfigStorageImpl,
    remoteSettingsGetter: AppSettingsStore,
) : RemoteConfigProvider, CoroutineScope {
    
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refreshConfig
     * calls can still launch, and Dispatchers.IO keeps the network and Firestore waits off the
     * main thread.
     */
    override val coroutineContext =
        SupervisorJob() + Dispatchers.IO
    
    private val logger: Logger
    private val apiScope: ServiceProvider
    private val updateRepository: UpdateRepositoryImpl
    private val firestore: FirebaseFirestore
    private val remoteConfigStorage: JsonConfigStorageImpl
    private val remoteSettingsGetter: AppSettings
    
    init {
        this.logger = logger
        this.apiScope = apiScope
        this.updateRepository = updateRepository
        this.firestore = firebaseFirestore
        this.remoteConfigStorage = remoteConfigStorage
        this.remoteSettingsGetter = remoteSettingsGetter
    }
    
    /**
     * Property initialisers and init blocks run in textual order, so configSetter must stay above
     * the second init block, which calls it to apply the startup config.
     */
    private val configSetter =
        RemoteConfigApplier(application, gameSettings, remoteSettingsSetter)
    
    /**
     * Holds the source of the config most recently applied; configSourceFlow is the same object
     * exposed as a read-only Flow.
     */
    private val configSourceState: MutableStateFlow<RemoteConfigSource>
    private val configSourceFlow: Flow<RemoteConfigSource>
    override fun observeSource(): Flow<RemoteConfigSource> = configSourceFlow
    
    init {
        // The cached config, or the defaults when there is none, is applied inside also, which
        // passes the value on unchanged; the let then maps a cached config to CACHED_FROM_ADMIN,
        // and null falls through the elvis to DEFAULT.
        val source = remoteConfigStorage.getLastScreen().also {
            if (it != null) {
                configSetter.applyConfig(it)
                logger.logWithTag("get cached config from admin and set", "RemoteConfig")
            } else {
                configSetter.applyConfig(DefaultRemoteConfigProvider)
                logger.logWithTag("set default config", "RemoteConfig")
            }
        }?.let {
            RemoteConfigSource.CACHED_FROM_ADMIN
        } ?: RemoteConfigSource.DEFAULT
        
        configSourceState = MutableStateFlow(source)
        configSourceFlow = configSourceState
        
        apiScope.clear()
    }
    
    /**
     * Reads the current state synchronously, without collecting the flow.
     */
    override fun getSource() = configSourceState.value
    
    override fun refreshConfig(params: RemoteConfigProvider.RefreshConfigParams) {
        // Returns at once; calls that overlap may run concurrently, and whichever finishes last
        // sets the published source.
        launch { refreshConfigSync(params) }
    }
    
    // Falls back from the admin API to Firebase, then to the cached config, then to the defaults.
    override suspend fun refreshConfigSync(params: RemoteConfigProvider.RefreshConfigParams) {
        // Holds a lambda that captures the start time, so each data() call measures elapsed
        // seconds at the moment it is logged; a start at 10000 ms and a log at 12500 ms gives
        // "2.5".
        val data = System.currentTimeMillis().toElapsedSeconds
        // Each condition fetches and applies its config inside also and then compares the result
        // with null; when stops at the first non-null result, so later sources are never fetched.
        when {
            getConfigFromAdmin()?.also {
                configSetter.applyConfig(it)
                // The only place the cache is written, so the cache fallback below and the
                // constructor reuse the last admin config.
                remoteConfigStorage.setLastScreen(it)
                apiScope.clear()
                handleParams(params)
                configSourceState.value = RemoteConfigSource.REMOTE_FROM_ADMIN
            } != null -> logger.logWithTag(
                "get config from admin and cache it, took = ${data()} seconds",
                "RemoteConfig"
            )
            
            getConfigFromFB()?.also {
                configSetter.applyConfig(it)
                apiScope.clear()
                handleParams(params)
                configSourceState.value = RemoteConfigSource.REMOTE_FROM_FB
            } != null -> {
                logger.logWithTag("can't get config from admin", "RemoteConfig")
                logger.logWithTag("get config from firebase, took = ${data()} seconds", "RemoteConfig")
            }
            
            remoteConfigStorage.getLastScreen()?.also {
                configSetter.applyConfig(it)
                apiScope.clear()
                handleParams(params)
                configSourceState.value = RemoteConfigSource.CACHED_FROM_ADMIN
            } != null -> {
                logger.logWithTag("can't get config from admin", "RemoteConfig")
                logger.logWithTag("can't get config from firebase", "RemoteConfig")
                logger.logWithTag("get config from cache, took = ${data()} seconds", "RemoteConfig")
            }
            
            else -> {
                configSetter.applyConfig(DefaultRemoteConfigProvider)
                apiScope.clear()
                handleParams(params)
                configSourceState.value = RemoteConfigSource.DEFAULT
                logger.logWithTag("can't get config from admin", "RemoteConfig")
                logger.logWithTag("can't get config from firebase", "RemoteConfig")
                logger.logWithTag("can't get config from cache", "RemoteConfig")
                logger.logWithTag("set default config, took = ${data()} seconds", "RemoteConfig")
            }
        }
    }
    
    /**
     * Returns null when every attempt fails; exceptions are logged, not rethrown. It first reads
     * the config through the client from load(), and it falls back to the admin URL only if that
     * read throws.
     */
    private suspend fun getConfigFromAdmin(): JsonRemoteConfigProvider? {
        val networkClient = try {
            apiScope.getNetworkClient().load()
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
            null
        } ?: return null
        try {
            return JsonRemoteConfigProvider(networkClient.userInfo.getConfig(), false)
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
        }
        // Retry against the admin API URL unless the client already points there.
        val requestUrl = networkClient.url?.addLastSlashIfNeeded
        val adminApiUrlWithLastSlash = RemoteSettingsDefaults.apiSettings.adminApiUrl.addLastSlashIfNeeded
        if (requestUrl == adminApiUrlWithLastSlash) return null
        return try {
            // findById may return null, and then the safe-call chain yields null instead of
            // throwing.
            apiScope.getNetworkClient().findById(adminApiUrlWithLastSlash)?.userInfo?.getConfig()?.let {
                JsonRemoteConfigProvider(it, false)
            }
        } catch (e: Throwable) {
            logger.logWithTag(e, "RemoteConfig")
            null
        }
    }
    
    /**
     * Bridges the Firestore task into the coroutine through listeners. A snapshot served from the
     * local cache, or one with no documents, gives null so the chain moves on to the stored admin
     * config; the documents are copied into a new ArrayList before they are wrapped.
     */
    private suspend fun getConfigFromFB(): FirebaseRemoteConfigProvider? = try {
        val task = firestore.collection(INTERNAL_SETTINGS_PATH).get()
        suspendCoroutine<Any?> { continuation ->
            task.addOnSuccessListener(FunctionSuccessListener { result: Any? -> continuation.resume(result) })
            task.addOnFailureListener(ContinuationFailureListener(continuation))
            task.addOnCanceledListener(ContinuationCompletionListener(continuation))
        }
            .let { it as QuerySnapshot? }
            ?.takeIf { !it.metadata.isFromCache }
            ?.let { snapshot -> ArrayList<DocumentSnapshot>(snapshot.documents) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { FirebaseRemoteConfigProvider(it) }
    } catch (e: Throwable) {
        logger.logWithTag(e, "RemoteConfig")
        null
    }
    
    /**
     * Passes the current v1 and v2 version values to updateRepository after every applied config;
     * the invite link is forwarded only when the flag is set and the id is non-null and not blank.
     */
    private suspend fun handleParams(params: RemoteConfigProvider.RefreshConfigParams) {
        updateRepository.resolveUpdateSettings(
            remoteSettingsGetter.versionV1Flow.value,
            remoteSettingsGetter.versionV2Flow.value
        )
        
        if (params.handleInviteOneLinkId) {
            remoteSettingsGetter.infoFlow.value
                .inviteOneLinkId
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    logger.logWithTag("inviteOneLinkId = $it", "APPS_FLYER_DEBUG_TAG")
                    AppsFlyerLib.getInstance().setAppInviteOneLink(it)
                }
        }
    }
    
    private val String.addLastSlashIfNeeded: String
        get() = if (endsWith("/")) this else "$this/"
    
    /**
     * The receiver is a start time in milliseconds; the returned lambda divides the elapsed
     * milliseconds by 1000 as a float.
     */
    private inline val Long.toElapsedSeconds: () -> String
        get() = {
            ((System.currentTimeMillis() - this) / 1000.0f).toString()
        }
}
