package app.obrono.ui

import android.widget.CompoundButton
import com.welteza.app.ui.obroNoFlow.ObroNoFragment
import app.ui.matchList.MatchItemViewHolder

// Shared checked-change handler; kind selects what the target is and how the change is applied.
class CheckedChangeListener(
    val kind: Int,
    val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // With kind 0 the target must be a ObroNoFragment, with any other kind a
        // MatchItemViewHolder. A wrong pairing throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = (target as ObroNoFragment).viewModel as CustomApiSignViewModel
                val editState = viewModel.editState
                // Skipping an unchanged value avoids a redundant state notification, e.g. when the
                // switch is set to its current value.
                if (editState.sign.isEnabled != isChecked) {
                    editState.sign = editState.sign.copy(isEnabled = isChecked)
                    viewModel.notifyStateChanged()
                }
            }
            else -> {
                val holder = target as MatchItemViewHolder
                val item = holder.boundItem
                // A holder with no bound item has nothing to report, so the change is dropped.
                if (item != null) {
                    val listener = holder.listener
                    listener?.onItemChecked(item.match, isChecked)
                }
            }
        }
    }
}
