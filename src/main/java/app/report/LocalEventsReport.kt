/*
 * Writes each analytics event's text to a log file in the app's files directory, and lets callers
 * read or delete that file. Any existing file is deleted when the instance is created, so the log
 * only holds events from this instance. Each append runs in a coroutine launched on its IO scope,
 * and every file access takes the same mutex, so appends never interleave with getFileBundle or
 * deleteFileBundle.
 */
package app.report

import android.app.Application
import app.actions.Logger
import app.analytics.events.AnalyticsEvent
import app.callbacks3.UserEventListener
import app.coroutines.ContextFactory
import com.welteza.app.model.FileBundle
import com.welteza.app.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.coroutines.CoroutineContext

class LocalEventsReport(
    private val logger: Logger,
    application: Application,
) : UserEventListener, CoroutineScope {

    override val coroutineContext: CoroutineContext = ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    private val mutex = Mutex()
    private val fileBundle: FileBundle = FileBundle(
        File(application.filesDir, "local_events_log.txt"),
        "local_events_log.txt",
        "text/plain",
    ).apply {
        // Deletes any log left over from an earlier instance.
        if (file.exists()) {
            file.delete()
        }
    }

    override fun onUserLoaded(user: User) {}

    override fun onEvent(event: AnalyticsEvent) {
        logger.logWithTag(event, EVENT_DEBUG_TAG)
        // Launching lets onEvent return without waiting for disk I/O. Write failures are caught
        // and ignored.
        launch {
            runCatching {
                mutex.withLock {
                    // Each event is followed by a blank line and a dash separator.
                    fileBundle.file.appendText("$event\n\n-----\n")
                }
            }
        }
    }

    override fun onClosed() {}

    /**
     * Returns false only when an exception is thrown. The Boolean from delete() is not checked,
     * and a missing file also gives true.
     */
    suspend fun deleteFileBundle(): Boolean {
        return mutex.withLock {
            var result = false
            runCatching {
                if (fileBundle.file.exists()) {
                    fileBundle.file.delete()
                }
                result = true
            }.onFailure(Throwable::printStackTrace)
            result
        }
    }

    suspend fun getFileBundle(): FileBundle? {
        return mutex.withLock {
            // An empty file counts as no log, so this returns null. Otherwise it returns the
            // shared bundle, and callers then read the file outside the lock.
            return@withLock if (fileBundle.file.exists() && fileBundle.file.length() > 0) {
                fileBundle
            } else {
                null
            }
        }
    }

    companion object {
        private const val EVENT_DEBUG_TAG = "EVENT_DEBUG_TAG"
    }
}
