/*
 * Keeps Sentry's user and extras in step with the app: the current main API url, the install and
 * session ids, and the loaded user's external id and technical info. Construction starts
 * collecting the API url flow on an IO supervisor scope and fills the user data map. onUserLoaded
 * and onClosed then change the user id. Each change builds a new Sentry user from the stored one,
 * edits it, sends it, and only then stores it in sentryScope.
 */
package app.report

import app.actions.ApiUrlsHolder
import app.analytics.events.AnalyticsEvent
import app.callbacks3.UserEventListener
import app.coroutines.ContextFactory
import app.contracts.SessionStorage
import com.welteza.app.model.ApiUrls
import com.welteza.app.model.User
import com.welteza.app.model.toTechnicalInformation
import io.sentry.Sentry
import io.sentry.protocol.User as a0_2
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.session.SessionIdHolder

class SentryReport(
    commonStorage: SessionStorage
) : UserEventListener, CoroutineScope {

    /**
     * Holds the user last sent to Sentry, and every id change replaces it with a new instance.
     */
    private var sentryScope = a0_2()
    override val coroutineContext: CoroutineContext = ContextFactory.supervisorCoContext(Dispatchers.IO)

    /**
     * Maps each ApiUrls emission to its main API url value, which may be null.
     */
    private class SentryApiUrlFlow(
        private val source: Flow<ApiUrls>
    ) : Flow<String?> {
        private class SentryApiUrlCollector(private val delegate: FlowCollector<String?>) : FlowCollector<ApiUrls> {
            override suspend fun emit(value: ApiUrls) {
                delegate.emit(value.mainApiUrl.value)
            }
        }

        override suspend fun collect(collector: FlowCollector<String?>) {
            // The source is collected only when a collector starts this flow, which here happens
            // through launchIn in init.
            source.collect(SentryApiUrlCollector(collector))
        }
    }

    init {
        SentryApiUrlFlow(ApiUrlsHolder.apiUrlsFlow)
            .onEach { currentUrl ->
                if (currentUrl != null) {
                    // A null url sets nothing, so the last reported api_url stays in place.
                    Sentry.setExtra("api_url", currentUrl)
                }
            }.launchIn(this)

        val installId = commonStorage.getSessionIdOrEmpty()

        // Reuses the process-wide session id if one is already set. Otherwise it stores a new
        // random UUID there, so later readers get the same id.
        val currentStaticSession = SessionIdHolder.sessionId ?: run {
            val id = UUID.randomUUID().toString()
            SessionIdHolder.sessionId = id
            id
        }

        // attaches the install and session ids as the Sentry user's data
        sentryScope.data = java.util.concurrent.ConcurrentHashMap(mapOf(
            "install_id" to installId,
            "session_id" to currentStaticSession
        ))
    }

    override fun onUserLoaded(user: User) {
        val copyScope = a0_2(sentryScope)
        val externalId = user.info.externalId
        // Sentry's user is sent only when the id changes, while the two extras below are set on
        // every call, including for an empty id.
        if (externalId != copyScope.id) {
            copyScope.id = externalId
            Sentry.setUser(copyScope)
            sentryScope = copyScope
        }

        Sentry.setExtra("last_login", externalId)
        Sentry.setExtra("last_tech_info", user.toTechnicalInformation())
    }

    override fun onEvent(event: AnalyticsEvent) {
        // do nothing
    }

    override fun onClosed() {
        val copyScope = a0_2(sentryScope)
        // Only a set id is cleared, so repeated closes send nothing.
        if (copyScope.id != null) {
            copyScope.id = null
            Sentry.setUser(copyScope)
            sentryScope = copyScope
        }
    }
}
