/*
 * Reports the current main API url and every analytics event other than screen views to Yandex
 * Metrica. Construction starts collecting the API url flow on its own IO supervisor scope and
 * reports each non-null url as a CurrentProxy event. Parameters of events and of the url report
 * are flattened by toJsonString into a JSON-like object string.
 */
package app.report

import app.actions.ApiUrlsHolder
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenViewEvent
import app.callbacks3.UserEventListener
import app.coroutines.ContextFactory
import com.welteza.app.model.ApiUrls
import com.welteza.app.model.User
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class YandexMetricaReport : UserEventListener, CoroutineScope {

    override val coroutineContext: CoroutineContext = ContextFactory.supervisorCoContext(Dispatchers.IO)

    /**
     * Maps each ApiUrls emission to its main API url value, which may be null.
     */
    private class YandexApiUrlFlow(private val source: Flow<ApiUrls>) : Flow<String?> {
        private class YandexApiUrlCollector(private val delegate: FlowCollector<String?>) : FlowCollector<ApiUrls> {
            override suspend fun emit(value: ApiUrls) {
                delegate.emit(value.mainApiUrl.value)
            }
        }

        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(YandexApiUrlCollector(collector))
        }
    }

    init {
        YandexApiUrlFlow(ApiUrlsHolder.apiUrlsFlow)
            .onEach { currentUrl ->
                if (currentUrl != null) {
                    YandexMetrica.reportEvent(
                        "CurrentProxy", mapOf("url" to currentUrl).toJsonString()
                    )
                }
            }.launchIn(this)
    }

    /**
     * Skips blank keys and null values and quotes each value's text. For example, mapOf("a" to 1,
     * "" to 2, "b" to null) gives {"a":"1"}, and further pairs are joined with ", ".
     */
    private fun Map<String, Any?>.toJsonString() =
        map { (key, value) ->
            if (key.isBlank() || value == null) {
                null
            } else {
                "\"$key\":\"$value\""
            }
        }.filterNotNull().joinToString(prefix = "{", postfix = "}")

    override fun onUserLoaded(user: User) {
        // do nothing
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Screen views are never reported to Metrica here.
        when (event) {
            is ScreenViewEvent -> {
                // do nothing
            }

            else -> {
                // The event's name becomes the Metrica event name, with its parameters flattened
                // to a string.
                YandexMetrica.reportEvent(event.name, event.parameters.toJsonString())
            }
        }
    }

    override fun onClosed() {
        // do nothing
    }
}
