/*
 * Keeps one shared state flow of sports wrapped in loading, success or error resources, and
 * refills it from the remote cache store. A language-flow collector started at construction, or a
 * direct reload call, starts a job that sets loading, awaits firstCall.tryDelay, fetches all
 * sports and applies the disabled settings before publishing.
 */
package app.repository.impl

import com.welteza.app.model.FirstCall
import com.welteza.app.model.Resource
import app.drive.Sport
import com.welteza.app.model.applyDisabled
import app.config.AppSettings
import app.domain.auth.SettingsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.leaderboard.contract.ServiceProvider
import app.contracts.LanguageStorage
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class AllSportsRepositoryImpl(
    languageSettings: LanguageStorage,
    private val apiScope: ServiceProvider,
    private val remoteSettingsGetter: AppSettings,
) : SettingsSource, CoroutineScope {

    /**
     * SupervisorJob keeps one failed reload from cancelling the scope and with it the language
     * collector.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val firstCall: FirstCall = FirstCall()
    /**
     * Starts as loading, and stays so until a reload finishes.
     */
    private val sports: MutableStateFlow<Resource<List<Sport>>> = MutableStateFlow(Resource.loading())
    private var reloadJob: Job? = null

    init {
        // Reload sports whenever the language changes.
        languageSettings.getLanguageFlow().onEach {
            reload()
        }.launchIn(this)
    }

    override fun reload() {
        // Each call cancels the previous reload before starting its own coroutine, so the
        // latest request sets the value.
        reloadJob?.cancel()
        reloadJob = launch {
            runCatching {
                // Resources reset.
                sports.value = Resource.loading()

                firstCall.tryDelay()

                // Resources update.
                apiScope.getCacheStore().load()
                    .notificationHub
                    .getAllSports()
                    .applyDisabled(remoteSettingsGetter)
            }.onSuccess {
                sports.value = Resource.success(it)
            }.onFailure {
                // runCatching also catches the cancellation caused by a newer reload; a
                // cancellation without a cause leaves the value alone for that newer job, while
                // one with a cause is published as that cause's error.
                if (it is CancellationException) {
                    it.cause?.let { cause ->
                        sports.value = Resource.error(cause)
                    }
                } else {
                    sports.value = Resource.error(it)
                }
            }
        }
    }

    /**
     * Hands out the mutable flow itself, so callers can also write to it.
     */
    override fun getSports(): MutableStateFlow<Resource<List<Sport>>> {
        return sports
    }
}
