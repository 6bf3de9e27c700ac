/*
 * Click callback that asks the bonus fragment's view model to open the URL given at construction
 * as an external link. The clicked view is ignored.
 */
package bonusinfo2

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.bonusInfoFlow.BonusInfoFragment

internal class OpenUrlAction(
    private val fragment: BonusInfoFragment,
    private val url: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.navigate(ExternalLinkNavCmd(url))
    }
}
