package api.provider

import app.coroutines.ContextFactory
import app.contracts.CustomApiUrlStore
import app.usersession.ChatSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.storage.Endpoint
import kotlin.coroutines.CoroutineContext

abstract class AbstractApiProvider<T : Endpoint>(
    private val customApiUrlsStorage: CustomApiUrlStore,
) : ChatSource<T>, CoroutineScope {
    override val coroutineContext: CoroutineContext =
        ContextFactory.combine(Dispatchers.IO, "context", Dispatchers.IO)
    var instance: T? = null

    /** The URL of the instance built so far; null before the first load and after a reset. */
    override val url: String? get() = instance?.url

    override fun getSettings(): T? = instance
    private val mutex = Mutex()

    /**
     * Creates the instance on first use and caches it. The mutex stops concurrent callers from
     * each building their own.
     */
    override suspend fun load(): T {
        return mutex.withLock {
            instance ?: createInstance().also { instance = it }
        }
    }

    /**
     * Drops the cached instance and rebuilds it in the background. A failure is swallowed, so the
     * next load() call tries again.
     */
    override fun reset() {
        instance = null
        launch {
            runCatching { load() }
        }
    }

    override fun close() {
        // An instance being created under the lock is left alone
        if (mutex.isLocked) return
        instance = null
    }

    /**
     * Null when no custom URL is stored for this provider's id.
     */
    protected fun getCustomApiUrl(): String? {
        return customApiUrlsStorage.getCustomApiUrl(id)?.checkedValue
    }

    protected abstract suspend fun createInstance(): T
}
