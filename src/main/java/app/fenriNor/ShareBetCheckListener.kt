package app.fenriNor

import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class ShareBetCheckListener(
    private val activity: FenriNorActivity,
    private val behavior: BottomSheetBehavior<CardView>,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Shows or hides the bet amounts on the preview; a real change collapses the sheet so the
     * updated preview is visible.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val state = activity.viewModel.isVisibleState
        if (state.value != isChecked) {
            state.value = isChecked
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
