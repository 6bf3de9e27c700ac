/*
 * Click handler that acts on the chest status: a CLOSED chest is shown through the bridge, posted
 * as opened, moved to OPENING and republished as a view state; NEED_TEL_AUTH navigates with
 * AuthFinishNavCmd; other statuses do nothing.
 */
package app.alsano

import android.view.View
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.ui.sbaFlow.alsaNo.SbaChestFragment
import app.chest.ChestStatus

class ChestClickAction(
        private val fragment: SbaChestFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        val currentState = viewModel.chestState

        when (currentState.chestState) {
            ChestStatus.CLOSED -> {
                val chest = viewModel.chestBundle.sbaBonusChest
                viewModel.bridge.showChest(chest)
                viewModel.openedChestLive.postValue(chest)

                // The status is set before createViewState below, so the published state already
                // reflects OPENING.
                currentState.chestState = ChestStatus.OPENING

                viewModel.state.value = viewModel.chestState.createViewState()
            }

            ChestStatus.NEED_TEL_AUTH -> viewModel.navigate(AuthFinishNavCmd)
            else -> {}
        }
    }
}
