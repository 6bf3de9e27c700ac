/*
 * Loads the server language list in the background and publishes it as a Resource state: loading
 * first, then success with the mapped list, or an error. Construction starts the first load. Each
 * reload cancels the previous job, so only the newest load sets the final state.
 */
package app.repository.impl

import app.domain.auth.LanguagesRepository
import app.leaderboard.contract.ServiceProvider
import app.mapping2.ServerLanguageMapper
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.Resource
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguagesRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val languagesMapper: ServerLanguageMapper
) : LanguagesRepository, CoroutineScope {

    /**
     * SupervisorJob keeps one failed load from cancelling the scope for later reloads, and the IO
     * dispatcher runs the cache-store load.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val state = MutableStateFlow<Resource<List<ServerLanguage>>>(value = Resource.loading())
    override val stateFlow = state

    /**
     * Holds the newest load job so the next reload can cancel it before starting another.
     */
    private var reloadJob: Job? = null

    /**
     * The property initializers above run before this init block, so state and reloadJob already
     * exist when the first reload starts.
     */
    init {
        reload()
    }

    override fun reload() {
        // A cancelled earlier job ends in onFailure with a CancellationException that has no
        // cause, so it leaves state untouched.
        reloadJob?.cancel()
        reloadJob = launch {
            runCatching {
                // Each reload resets the state to loading, even after an earlier success.
                state.value = Resource.loading()
                // This 300 ms pause is also a cancellation point, so a quick second reload stops
                // this job before it reads the store.
                delay(300)
                val serverLanguages = apiScope.getCacheStore().load()
                    .settingsStore
                    .getLanguages()
                val languages = languagesMapper.mapLanguages(serverLanguages)
                languages
            }.onSuccess {
                state.value = Resource.success(it)
            }.onFailure {
                when (it) {
                    // A plain cancellation is ignored; only a wrapped cause is reported.
                    is CancellationException -> {
                        it.cause?.let { cause ->
                            state.value = Resource.error(cause)
                        }
                    }
                    else -> {
                        state.value = Resource.error(it)
                    }
                }
            }
        }
    }
}
