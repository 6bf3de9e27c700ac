/*
 * Stores analytics events in a JSON file in the app's files directory and uploads them in batches
 * later. onEvent converts each event and adds it to the stored list. A loop started in init calls
 * trySendEvents, which sorts the events, sends at most 100 and then rewrites the file with the
 * rest or deletes it. One mutex guards the file and lastSendTime, so a write from onEvent cannot
 * land between a send's read and its rewrite. Both paths check isEnabled against remote settings.
 */
package app.report

import android.app.Application
import app.actions.Logger
import app.analytics.events.AnalyticsEvent
import app.callbacks3.UserEventListener
import app.util2.getErrorMessage
import com.google.gson.Gson
import com.welteza.app.model.FileBundle
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import network.EventModel
import java.io.File
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class AdminReport(private val logger: Logger, application: Application) : UserEventListener, CoroutineScope {
    /**
     * Lazy, so the Koin lookups run only on the first isEnabled call, not at construction.
     */
    private val remoteSettings = lazy { KoinHelper.remoteSettingsGetter }
    private val acCheckParams = lazy { KoinHelper.acCheckParamsProvider }
    private val gson = Gson()
    /**
     * Serialises every read and write of the events file and every access to lastSendTime.
     */
    private val mutex = Mutex()
    /**
     * The single events file shared by onEvent and trySendEvents.
     */
    private val fileBundle = FileBundle(File(application.filesDir, "admin_event_request.json"), "admin_event_request.json", "application/json")

    /**
     * The context holds no Job, so the loop launched in init has no parent that could cancel it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    init {
        launch {
            try {
                // The first attempt waits 10 s after construction; later ones are polled every
                // second.
                delay(10_000)
                trySendEvents()
                // Polls every second, while the throttle inside trySendEvents decides whether a
                // send really happens.
                while (true) {
                    delay(1000)
                    trySendEvents()
                }
            } catch (e: Throwable) {
                logger.logWithTag("global events looper error", TAG)
                logger.logWithTag(e, TAG)
            }
        }
    }

    override fun onUserLoaded(user: User) {
        // do nothing
    }

    override fun onEvent(event: AnalyticsEvent) {
        // Checked when the event arrives, so an event seen while disabled is dropped and never
        // stored.
        if (!isEnabled()) return
        launch {
            // Any failure here is discarded without logging.
            runCatching {
                mutex.withLock {
                    val model = readModel()
                    // The new event goes to the front, but trySendEvents re-sorts by timestamp
                    // before sending.
                    val request = listOf(event.toEventModel()) + model.events
                    val newModel = Model(request)
                    try {
                        val json = gson.toJson(newModel)
                        fileBundle.file.writeText(json)
                    } catch (e: Throwable) {
                        logger.logWithTag(e, TAG)
                    }
                }
            }
        }
    }

    override fun onClosed() {
        // do nothing
    }

    private fun readModel(): Model {
        return try {
            // A missing, blank or unreadable file all yield the empty model, so the events in a
            // corrupt file are lost at the next write.
            if (!fileBundle.file.exists()) return emptyModel
            val json = fileBundle.file.readText()
            if (json.isBlank()) emptyModel else gson.fromJson(json, Model::class.java)
        } catch (e: Throwable) {
            logger.logWithTag(e, TAG)
            emptyModel
        }
    }

    private fun isEnabled(): Boolean {
        // Re-evaluated on every call against fresh check params, so the remote flag can switch at
        // runtime.
        return remoteSettings.value.infoFlow.value.adminReportSettings.isAvailable(acCheckParams.value.buildCheckParams())
    }

    /**
     * Starts at 0, so the first call passes the throttle.
     */
    private var lastSendTime = 0L

    private suspend fun trySendEvents() {
        mutex.withLock {
            // at most one send attempt every 30 seconds
            if (System.currentTimeMillis() - lastSendTime < 30_000) return

            if (isEnabled()) {
                try {
                    val events = ArrayList(readModel().events)
                    if (events.isEmpty()) {
                        // This return skips the timestamp update at the end of the lock, so it is
                        // set here.
                        lastSendTime = System.currentTimeMillis()
                        return
                    }
                    // newest events first, at most 100 per request
                    if (events.size > 1) {
                        events.sortWith(TimestampComparator())
                    }
                    // Example: 250 stored events send the newest 100 now, keep 150 in the file,
                    // and the next batch goes out 30 s later.
                    val events2 = if (events.size > 100) {
                        events.subList(0, 100)
                    } else {
                        events
                    }
                    // A network or send failure jumps to the outer catch, so the file stays as it
                    // was and the same events are tried again in the next window.
                    val apiSource = KoinHelper.apiScope.getNetworkClient().load()
                    apiSource.settings.sendEvents(events2)
                    logger.logWithTag("${events2.size} have been sent", TAG)
                    try {
                        // The mutex is still held, so no event can be written between the read and
                        // this write or delete.
                        if (events.size > 100) {
                            fileBundle.file.writeText(gson.toJson(Model(ArrayList(events.subList(100, events.size)))))
                        } else {
                            fileBundle.file.delete()
                        }
                    } catch (e: Throwable) {
                        logger.logWithTag(e, TAG)
                    }
                } catch (e: Throwable) {
                    logger.logWithTag("send attempt error (${e.getErrorMessage()})", TAG)
                }
            }

            // Set even when disabled or after a failed send, so retries also wait 30 s.
            lastSendTime = System.currentTimeMillis()
        }
    }

    private fun UserEventListener.AnalyticsEvent.toEventModel(): EventModel = EventModel(
        name = this.name,
        timestamp = this.timestamp,
        parameters = this.parameters.map { it.key to it.value.toString() }.toMap()
    )

    companion object {
        private const val TAG = "AdminReport"

        private val emptyModel = Model(emptyList())
    }

    /**
     * Shape of the events file: one JSON object holding the events list.
     */
    private data class Model(val events: List<EventModel>) : Serializable
}
