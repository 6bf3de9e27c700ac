package app.actions

import com.welteza.app.other.ApkDownloadController
import kotlinx.coroutines.delay

/**
 * Polls the download status every 200 ms until the coroutine is cancelled.
 * */
class ApkDownloadObserverJob(private val controller: ApkDownloadController) {

    suspend operator fun invoke() {
        // Any exception from the status read ends polling silently, because runCatching swallows
        // it.
        runCatching {
            while (true) {
                val status = controller.getDownloadStatus()
                controller.status.value = status
                delay(200)
            }
        }
    }
}
