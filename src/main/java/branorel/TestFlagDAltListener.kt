/*
 * Writes the checked state into test flag D of the fragment's test config, then calls pushState so
 * that the new value is sent on.
 */
package branorel

import android.widget.CompoundButton
import com.welteza.app.ui.branoRelFlow.BranoRelFragment

class TestFlagDAltListener(
    val fragment: BranoRelFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.testViewModel
        viewModel.stateHolder.testConfig.flagD = isChecked
        viewModel.pushState()
    }
}
