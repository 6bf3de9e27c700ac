/*
 * A (View) -> Unit callback that ignores the passed view and asks the fragment's view model to
 * navigate with the rules command.
 */
package app.pelbevo

import android.view.View
import com.welteza.app.model.navCmd.BestExpressRulesNavCmd
import com.welteza.app.ui.dalvaZa.DalvaZaFragment

internal class RulesClickHandler(
    private val fragment: DalvaZaFragment
) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.viewModel.navigate(BestExpressRulesNavCmd)
    }
}
