/*
 * Sets test flag D in the fragment's test config from the checkbox state, then pushes the view
 * model's state to publish the change.
 */
package branorel

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestFlagDListener(
        val fragment: BranoRelFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.testViewModel
        viewModel.stateHolder.testConfig.flagD = isChecked
        viewModel.pushState()
    }
}
