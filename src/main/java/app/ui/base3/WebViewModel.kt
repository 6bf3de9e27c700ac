/*
 * Keeps per-screen JS check state: the latest check result, fetched for a URL, and the URLs
 * recorded while that check applied. When a new check is fetched, the previous one is reported
 * with a copy of the entries, and the entries are then cleared. When the view model is cleared,
 * the current check is reported with whatever entries remain.
 */
package app.ui.base3

import app.domain.auth.ConfigProviderType
import com.welteza.app.model.Screen
import dorrivan.JsCheck
import dorrivan.ReportEntry
import kotlinx.coroutines.sync.Mutex

abstract class WebViewModel(
    val screen: Screen,
    val jsCheckerRepository: ConfigProviderType
) : BaseViewModel() {

    var jsCheckResult: JsCheck? = null

    val entries = ArrayList<ReportEntry>()
    private val entriesLock = Mutex(locked = false)

    override fun onCleared() {
        super.onCleared()

        jsCheckResult?.let {
            jsCheckerRepository.sendJsCheckReport(
                check = it,
                entries = entries
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun jsCheck(url: String?) {
        try {
            val oldJsCheck = jsCheckResult
            if (oldJsCheck != null) {
                lockEntries {
                    // The entries are copied so the report keeps its own list after
                    // entries.clear() runs.
                    val toSendEntries = ArrayList(entries)
                    jsCheckerRepository.sendJsCheckReport(
                        check = oldJsCheck,
                        entries = toSendEntries
                    )
                    entries.clear()
                }
            }

            jsCheckResult = jsCheckerRepository.fetchJsCheck(url, screen)
        } catch (e: Throwable) {
            logger.logValue(e)
        }
    }

    /**
     * Serializes access to entries through a mutex. Any exception thrown by body is caught and
     * dropped, and unlock runs in finally.
     */
    suspend fun lockEntries(body: () -> Unit) {
        with(entriesLock) {
            lock()
            try {
                runCatching(body)
            } finally {
                unlock()
            }
        }
    }
}
