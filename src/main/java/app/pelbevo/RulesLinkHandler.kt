/*
 * Behaves like the rules click callback: the view is unused and the fragment's view model
 * navigates with the rules command.
 */
package app.pelbevo

import android.view.View
import com.welteza.app.model.navCmd.BestExpressRulesNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

internal class RulesLinkHandler(
    private val fragment: DalvaZaFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.navigate(BestExpressRulesNavCmd)
    }
}
