/*
 * Base for analytics events: it stamps the creation time, merges app-wide parameters with the
 * subclass's own, and renders the result as readable text or as an Android Bundle. Subclasses
 * supply only a name and buildParameters. Every read of parameters rebuilds the map from the
 * storages, the current user and buildParameters, so toString and toBundle each trigger a fresh
 * build.
 */
package app.analytics.events

import app.domain.auth.getUser
import android.os.Bundle
import app.callbacks3.UserEventListener
import app.common.util.createLocalDateFormat
import app.common.util.formatTimestamp
import app.session.SessionIdHolder
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.toUpdateChannel
import java.io.Serializable
import java.util.UUID
import app.domain.auth.getUser

abstract class AnalyticsEvent : UserEventListener.AnalyticsEvent {

    abstract fun buildParameters(): Map<String, Serializable?>

    /**
     * Fixed when the event object is constructed, so timestamp reports creation time rather than
     * when parameters are read or sent.
     */
    private val timestampMillis: Long = System.currentTimeMillis()

    /**
     * Rebuilt on each access: storages, the user and buildParameters are read again each time, so
     * two reads can differ.
     */
    final override val parameters: LinkedHashMap<String, Serializable?>
        get() {
            return LinkedHashMap<String, Serializable?>().apply {
                put("channel", KoinHelper.channelStorage.getToken().toUpdateChannel())

                put("ab_group", KoinHelper.abTestStorage.retryCount)

                put("install_id", KoinHelper.commonStorage.getSessionIdOrEmpty())

                // The session id is created on first use and shared by all later events
                put(
                    "session_id",
                    SessionIdHolder.sessionId
                        ?: run {
                            val v = UUID.randomUUID().toString()
                            SessionIdHolder.sessionId = v
                            v
                        },
                )

                KoinHelper.userRepository.getUser()?.info?.login?.let { v ->
                    put("login", v)
                }

                // Null values are skipped, so the key is absent. A subclass key equal to a common
                // key replaces its value but keeps its earlier slot, since LinkedHashMap keeps the
                // first insertion order.
                buildParameters().forEach { (key, value) ->
                    if (value != null) put(key, value)
                }
            }
        }

    final override val timestamp: Long
        get() {
            return timestampMillis
        }

    override fun toString(): String {
        val dateFormat = createLocalDateFormat("dd.MM.yyyy HH:mm:ss")
        val dateString = timestamp.formatTimestamp(dateFormat)
        // Each entry becomes one line indented four spaces, e.g. "    from = menu", in map order.
        val parametersString = parameters.toList().joinToString("\n", transform = { "    ${it.first} = ${it.second}" })
        return buildString {
            append("\nEvent name: $name")
            append("\nEvent date: $dateString (timestamp = $timestamp ms)")
            append("\nEvent parameters:\n$parametersString")
        }
    }

    /**
     * Every entry, common ones included, becomes a serializable extra under the same key.
     */
    fun toBundle(): Bundle = Bundle().apply {
        parameters.forEach { (k, v) -> putSerializable(k, v) }
    }
}
