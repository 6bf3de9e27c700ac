package app.storage

import app.coroutines.ContextFactory
import app.actions.Logger
import app.contracts.FeatureFlagStore
import app.contracts.FlagsStorage
import com.welteza.app.model.Defaults
import com.welteza.app.model.NetworkTraffic
import http.logging.HttpData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.storage.HttpDataStorage
import kotlin.coroutines.CoroutineContext

/**
 * Keeps recent HTTP records and request errors in two five-minute lists, and mirrors them into a
 * NetworkTraffic state flow while the traffic-logging flag is on; every change to the lists or the
 * flow happens under one mutex.
 */
class HttpDataStorageImpl(
    private val logger: Logger,
    private val flagsStorage: FlagsStorage,
) : HttpDataStorage, FeatureFlagStore, CoroutineScope {
    /**
     * Guards both entry lists and every read-modify-write of networkTrafficState, so concurrent
     * save and recordError calls cannot lose each other's updates.
     */
    private val mutex = Mutex()

    /**
     * Starts at Defaults.networkTraffic, and isFeatureEnabled compares against that same value to
     * tell whether anything was recorded.
     */
    private val networkTrafficState = MutableStateFlow(Defaults.networkTraffic)

    /**
     * Both lists are newest first, because each insert builds a new list with the new entry ahead
     * of the kept older ones.
     */
    private var httpDataEntries: List<HttpDataEntry> = emptyList()
    private var throwableEntries: List<ThrowableEntry> = emptyList()

    /**
     * Scope used by save to launch its storing coroutine on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    override fun featureFlagsFlow(): StateFlow<NetworkTraffic> {
        return networkTrafficState
    }

    /**
     * Reports whether the state differs from the default and, if so, resets it, so a second call
     * returns false until new traffic or errors arrive.
     */
    override suspend fun isFeatureEnabled(): Boolean {
        return mutex.withLock {
            val hasValue = networkTrafficState.value != Defaults.networkTraffic
            if (hasValue) {
                networkTrafficState.value = Defaults.networkTraffic
            }
            hasValue
        }
    }

    /**
     * Two-step lookup: the throwable is matched by equality to get its requestId, then that id
     * selects the HTTP record; either miss gives null.
     */
    override fun findRecord(throwable: Throwable): HttpData? {
        val entry = throwableEntries.firstOrNull { it.throwable == throwable } ?: return null

        return httpDataEntries.firstOrNull { it.requestId == entry.requestId }?.httpData
    }

    override suspend fun recordError(
        requestId: String,
        throwable: Throwable,
    ) {
        // Taken before logging and before waiting for the lock, so the stored finish time is when
        // the call started.
        val finishTime = System.currentTimeMillis()

        logger.logError(requestId, throwable)
        // Failures while storing the error are ignored
        runCatching {
            mutex.withLock {
                val now = System.currentTimeMillis()

                // Only entries from the last five minutes are kept
                throwableEntries = mutableListOf<ThrowableEntry>().apply {
                    add(ThrowableEntry(now, requestId, throwable))
                    // Age filter with inclusive bound: at now = 400000, an entry stamped 100000 is
                    // 300000 ms old and stays, one stamped 99999 is dropped.
                    addAll(throwableEntries.filter { now - it.timestamp <= 300_000L })
                }

                // The flag is read on every call; when it is off the whole state goes back to the
                // default, discarding records gathered earlier.
                if (flagsStorage.getFlags().isLogNetworkTrafficEnabled) {
                    val networkTraffic = networkTrafficState.value
                    // Keyed by requestId, so a second error for the same request replaces the
                    // first.
                    networkTrafficState.value = networkTraffic.copy(
                        throwableMap = networkTraffic.throwableMap + (requestId to (throwable to finishTime))
                    )
                } else {
                    networkTrafficState.value = Defaults.networkTraffic
                }
            }
        }
    }

    /**
     * Logs at once but stores in a launched coroutine, so a load right after save may not yet find
     * the record; storage failures are swallowed by runCatching.
     */
    override fun save(httpData: HttpData) {
        logger.logEvent(httpData)
        launch {
            runCatching {
                mutex.withLock {
                    val now = System.currentTimeMillis()

                    // Only entries from the last five minutes are kept
                    httpDataEntries = mutableListOf<HttpDataEntry>()
                        .apply {
                            add(HttpDataEntry(httpData, now, httpData.id))
                            // Same five-minute window as recordError, measured from the time the
                            // coroutine runs, not when save was called.
                            addAll(httpDataEntries.filter { now - it.timestamp <= 300_000L })
                        }
                        .toList()

                    if (flagsStorage.getFlags().isLogNetworkTrafficEnabled) {
                        val networkTraffic = networkTrafficState.value
                        networkTrafficState.value = networkTraffic.copy(
                            httpDataList = listOf(httpData) + networkTraffic.httpDataList
                        )
                    } else {
                        networkTrafficState.value = Defaults.networkTraffic
                    }
                }
            }
        }
    }

    /**
     * Looks only in the five-minute httpDataEntries list, not in the state flow, and any throwable
     * during the search yields null.
     */
    override suspend fun load(requestId: String): HttpData? {
        return mutex.withLock {
            try {
                httpDataEntries.firstOrNull { it.requestId == requestId }?.httpData
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * An empty list returns false without taking the lock.
     */
    override suspend fun removeFeatures(featuresToRemove: List<String>): Boolean {
        if (featuresToRemove.isEmpty()) {
            return false
        }

        return mutex.withLock {
            var result = false

            val networkTraffic = networkTrafficState.value
            val removedRecords = mutableListOf<HttpData>()
            val httpDataList = networkTraffic.httpDataList.filter {
                // Matches on the request host: with featuresToRemove = ["a.com"], records for
                // a.com are dropped and result becomes true, all others are kept in order.
                if (featuresToRemove.contains(it.request.host)) {
                    removedRecords += it
                    result = true
                    false
                } else {
                    true
                }
            }


            if (removedRecords.isNotEmpty()) {
                networkTrafficState.value = NetworkTraffic(
                    httpDataList = httpDataList,
                    throwableMap = networkTraffic.throwableMap.toMutableMap().apply {
                        removedRecords.forEach {
                            remove(it.id)
                        }
                    },
                )
            }

            result
        }
    }

    /**
     * Same flow as removeFeatures, but records are matched by their id instead of the request
     * host.
     */
    override suspend fun setFeaturesEnabled(enabledFeatureFlags: List<String>): Boolean {
        if (enabledFeatureFlags.isEmpty()) {
            return false
        }

        return mutex.withLock {
            var result = false

            val networkTraffic = networkTrafficState.value
            val removedRecords = mutableListOf<HttpData>()
            val httpDataList = networkTraffic.httpDataList.filter {
                if (enabledFeatureFlags.contains(it.id)) {
                    removedRecords += it
                    result = true
                    false
                } else {
                    true
                }
            }


            // Same as removeFeatures: the errors of the removed records are dropped, and the state
            // is unchanged when none matched.
            if (removedRecords.isNotEmpty()) {
                networkTrafficState.value = NetworkTraffic(
                    httpDataList = httpDataList,
                    throwableMap = networkTraffic.throwableMap.toMutableMap().apply {
                        removedRecords.forEach {
                            remove(it.id)
                        }
                    },
                )
            }

            result
        }
    }

    /**
     * Pairs a saved record with its insert time for the age filter.
     */
    private class HttpDataEntry(val httpData: HttpData, val timestamp: Long, val requestId: String)

    /**
     * Pairs an error with its request id and insert time for the age filter.
     */
    private class ThrowableEntry(val timestamp: Long, val requestId: String, val throwable: Throwable)
}
