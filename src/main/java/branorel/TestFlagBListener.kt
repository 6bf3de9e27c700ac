/*
 * Copies a checkbox's checked state into test flag B of the fragment's test config, then pushes
 * the state so that the change is published.
 */
package branorel

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestFlagBListener(
        val fragment: BranoRelFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.testViewModel
        viewModel.stateHolder.testConfig.flagB = isChecked
        viewModel.pushState()
    }
}
