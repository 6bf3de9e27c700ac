/*
 * Applies the clicked row's track selection to the controller. Nothing happens if the holder has
 * no track info or no controller.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.PlayerControllerView3

class ButtonClickListener(private val holder: PlayerControllerView3.TrackViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        val trackSelection = holder.trackInfo ?: return
        val player = holder.controller ?: return
        player.selectTrack(trackSelection.trackGroup, true, trackSelection.overrides)

    }

}
