/*
 * Holds the player's log file store, empties it when the view model is created, and starts log
 * sharing in a coroutine.
 */
package app.mellavex

import app.actions.LogFileStore
import app.common.util.createLocalDateFormat
import app.ui.base3.BaseViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class PlayerViewModel(
    val liveVideosLogger: LogFileStore,
) : BaseViewModel() {

    internal val dateFormat: SimpleDateFormat = createLocalDateFormat("dd.MM.yyyy HH:mm:ss.SSS")

    init {
        // This runs once per instance, so each new view model starts with an empty log.
        liveVideosLogger.clear()
    }

    /** Shares the log file (ShareLogAction). */
    fun shareLog() {
        launch { ShareLogAction(this@PlayerViewModel).perform() }
    }
}
