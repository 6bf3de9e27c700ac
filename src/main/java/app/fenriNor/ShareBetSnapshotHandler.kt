package app.fenriNor

import adminapi.model.GifResultStatus
import android.graphics.Bitmap
import app.drive.Bet
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ShareBetDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.MultiTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class ShareBetSnapshotHandler(
    private val activity: FenriNorActivity
) : (Bitmap) -> Unit {
    override fun invoke(snapshot: Bitmap) {
        val viewModel = activity.viewModel
        // Null until a gif is set for the current emotion, and the preview gets that null as is.
        val gif = when (viewModel.gifEmotionState.value) {
            GifResultStatus.WIN -> viewModel.winGifState.value
            GifResultStatus.FAIL -> viewModel.loseGifState.value
            GifResultStatus.WAIT -> viewModel.drawGifState.value
        }
        val bet = viewModel.placedBet
        // Long bets get their events as text, since they do not fit on the snapshot
        val additionalDetails = when (bet) {
            is Bet.Ordinar2 -> null
            is Bet.System -> {
                // With more than five events and k=3, n=7, the title reads: system string, " (3 ",
                // the event-name part, " 7):\n".
                if (bet.events.size > 5) {
                    val title = MultiTextWrapper(
                        separator = EmptyTextWrapper,
                        textWrappers = listOf<TextWrapper>(
                            R.string.system.toTextWrapper(),
                            " (${bet.k} ".toTextWrapper(),
                            R.string.history_system_event_name_part.toTextWrapper(),
                            " ${bet.n}):\n".toTextWrapper(),
                        ),
                    )
                    buildShareText(title, bet.events)
                } else {
                    null
                }
            }
            is Bet.Express2 -> {
                val events = bet.events
                // Six events give a title ending in " 6):\n". Exactly five stay on the snapshot
                // only.
                if (events.size > 5) {
                    val title = MultiTextWrapper(
                        separator = EmptyTextWrapper,
                        textWrappers = listOf<TextWrapper>(
                            R.string.express.toTextWrapper(),
                            " (".toTextWrapper(),
                            R.string.history_express_event_name_prefix.toTextWrapper(),
                            " ${events.size}):\n".toTextWrapper(),
                        ),
                    )
                    buildShareText(title, events)
                } else {
                    null
                }
            }
        }
        // Read directly from the state, so the newest snapshot is used even inside the 250 ms
        // debounce window.
        val bitmap = viewModel.snapshotState.value

        // Set before navigating, so anything run by the navigation sees this bet's info.
        ShareBetPreview.info = ShareBetPreview.ShareBetInfo(snapshot, gif, additionalDetails, bitmap)
        viewModel.navigate(ShareBetDialogNavCmd)
    }
}
