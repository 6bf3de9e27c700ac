/*
 * A callable action that asks the rules fragment's view model to navigate with the popup command.
 */
package app.rules

import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.ui.rulesFlow.RulesFragment

class RulesPopupAction(private val fragment: RulesFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.navigate(PopupNavCmd)
        }
    }
}
