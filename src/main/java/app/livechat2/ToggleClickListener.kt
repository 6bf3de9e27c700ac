/*
 * Serves two targets chosen by kind. Kind 0 treats the target as the live chat fragment and flips
 * its send-blocked flag on the shared chat state before reposting it. Any other value treats the
 * target as a player controller and toggles audio. The target must match its kind, or the cast
 * throws ClassCastException.
 */
package app.livechat2

import android.view.View
import androidx.media3.common.C
import com.welteza.app.ui.livechatFlow.LivechatFragment
import com.welteza.app.uiCore.widget.PlayerControllerView3
import app.common.util.cycleVisibility

class ToggleClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as LivechatFragment).viewModel.run {
                    with(chatState) {
                        this.isSendBlocked = !isSendBlocked
                        viewState.postValue(this)
                    }
                }
            }
            else -> {
                (target as PlayerControllerView3).player?.let { player ->
                    target.show()
                    val groups = player.currentTracks.groups
                    val hasAudio = groups.any { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }
                    if (hasAudio){
                        // Audio is re-enabled when it is among the disabled track types and
                        // disabled otherwise; when there is no audio track group, the error view's
                        // visibility is cycled instead.
                        val hasDisabled = player.trackSelectionParameters.disabledTrackTypes.find { (it == C.TRACK_TYPE_AUDIO) } != null
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .setTrackTypeDisabled(
                            C.TRACK_TYPE_AUDIO, !hasDisabled
                        )
                            .build()
                        target.setAutoHide(false)
                    } else {
                        cycleVisibility(target.errorView, null)
                    }
                }

            }

        }
    }
}
