package app.ellabex

import android.app.Application
import app.actions.NavCmdPipeline
import app.ui.base3.FocusViewModel
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.TimelineNavCmd

class BetRadarIdViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    private val navCmdPipeline: NavCmdPipeline
) : FocusViewModel<BetRadarIdViewState>(application) {

    private val viewStateInitial = DefaultBetRadarIdViewState(inputModels)
    /**
     * The same object as viewStateInitial, so both read the same inputs.
     */
    private val viewState = viewStateInitial

    init {
        notifyStateChanged()
        // Focuses the id field once, after a delay, on creation.
        focusWithDelay(R.id.bet_radar_id_edit_text)
    }

    fun submitBetRadarId() {
        // Stops here while the id field fails validation.
        if (!focusIfInvalid(FocusStrategy.FOCUS)) return

        val betRadarId = with(viewStateInitial) {
            getTextById(R.id.bet_radar_id_edit_text)
        }.toLongOrNull() ?: 0L
        // The timeline command goes out before the dialog is dismissed.
        navCmdPipeline.sendNavCmd(TimelineNavCmd(betRadarId))
        navigate(DismissDialogNavCmd())
    }

    override fun getValidatedInputs(): BetRadarIdViewState = viewState
}
