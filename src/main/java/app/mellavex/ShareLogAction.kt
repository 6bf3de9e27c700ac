package app.mellavex

import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.CancellationException

class ShareLogAction(private val viewModel: PlayerViewModel) {

    suspend fun perform() {
        // A failure reading the bundle gets a toast; a cancellation goes on to the caller.
        runCatching {
            viewModel.liveVideosLogger.readFileBundle()
        }.onSuccess { bundle ->
            viewModel.navigate(ShareFileNavCmd(titleText = "Live videos log", fileBundle = bundle ?: return@onSuccess))
        }.onFailure { error ->
            if (error is CancellationException) throw error
            viewModel.navigate(ToastNavCmd("Can't share log file"))
        }
    }
}
