/*
 * Click listener that asks the force-update fragment's view model to open the update again.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.ForceUpdateFragment
import android.view.View

class ForceUpdateRetryClick(private val fragment: ForceUpdateFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.openUpdate()
    }
}
