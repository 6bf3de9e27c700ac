/*
 * Stores the checked state in test flag E of the test config, then pushes the view model's state
 * so that the new flag is published.
 */
package branorel

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestFlagEListener(
        val fragment: BranoRelFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.testViewModel
        viewModel.stateHolder.testConfig.flagE = isChecked
        viewModel.pushState()
    }
}
