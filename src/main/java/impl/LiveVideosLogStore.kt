package impl

import android.app.Application
import app.actions.LogFileStore
import com.welteza.app.model.FileBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The video player's log: each message is appended to a text file in the app's files directory,
 * which the player screen can share.
 */
class LiveVideosLogStore(application: Application) : LogFileStore, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private val mutex = Mutex()
    private val fileBundle = FileBundle(
        File(application.filesDir, "live_videos_log.txt"),
        "live_videos_log.txt",
        "text/plain",
    )

    // The write runs off the caller's thread; write errors are dropped.
    override fun log(message: String) {
        launch {
            runCatching {
                mutex.withLock { fileBundle.file.appendText("$message\n") }
            }
        }
    }

    /** Null when the file is missing or empty. */
    override suspend fun readFileBundle(): FileBundle? = mutex.withLock {
        if (fileBundle.file.exists() && fileBundle.file.length() > 0) fileBundle else null
    }

    override fun clear() {
        runCatching { fileBundle.file.delete() }
    }
}
