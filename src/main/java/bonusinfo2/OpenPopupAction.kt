/*
 * Callback that sends PopupNavCmd through the bonus fragment's view model each time it is invoked.
 */
package bonusinfo2

import com.welteza.app.model.navCmd.PopupNavCmd
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

internal class OpenPopupAction(private val fragment: BonusInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(PopupNavCmd)
    }
}
