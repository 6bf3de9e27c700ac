package app.mellavex

import com.welteza.app.model.navCmd.ShareFileNavCmd

class ShareLogAction(private val viewModel: PlayerViewModel) {

    suspend fun perform() {
        // A failure reading the bundle is dropped: nothing is shared and no error is posted.
        runCatching {
            viewModel.mellaVexLogger.readFileBundle()
        }.onSuccess { bundle ->
            viewModel.navigate(ShareFileNavCmd(titleText = "Live videos log", fileBundle = bundle ?: return@onSuccess))
        }
    }
}
