package branorel

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment
import app.filter.IdFilter
import trafficfilter.TrafficFilterPresenter

/**
 * Shared checked-change listener: kind 0 sets test flag C of a [BranoRelFragment],
 * any other kind adds or removes the entry id in a [TrafficFilterPresenter]'s filter.
 */
class TestFlagSwitchListener(
    val kind: Int,
    val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The cast below throws if target does not match kind: kind 0 needs the fragment, any other
     * kind needs the presenter.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as BranoRelFragment
                val viewModel = fragment.testViewModel
                viewModel.stateHolder.testConfig.flagC = isChecked
                viewModel.pushState()
            }
            else -> {
                val presenter = target as TrafficFilterPresenter
                // With no entry or editor bound yet, the change is ignored.
                val entry = presenter.entry ?: return
                val editor = presenter.editor ?: return
                val filter = entry.chosenMode
                // Only an Enabled filter is edited; any other filter leaves the switch without
                // effect.
                if (filter is IdFilter.Enabled) {
                    val ids = filter.ids
                    val id = entry.id
                    // Calls the editor only when membership differs from the switch, so setting
                    // the switch to the state it already shows changes nothing.
                    if (ids.contains(id) != isChecked) {
                        if (isChecked) {
                            editor.addId(id)
                        } else {
                            editor.appendId(id)
                        }
                    }
                }
            }
        }
    }
}
