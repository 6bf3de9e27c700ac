/*
 * Click handler that ignores the clicked view and asks the drive fragment's view model to open the
 * rules page and save the current promo id.
 */
package app.ui.driveFlow

import com.welteza.app.ui.driveFlow.DriveFragment
import android.view.View

class DriveFragmentRetryClick(
    private val fragment: DriveFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        viewModel.openRulesAndMarkPromo()
    }
}
