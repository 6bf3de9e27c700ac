/*
 * Click handler that ignores the clicked view and starts a coroutine through the drive fragment's
 * view model, running launchDrive with that view model.
 */
package app.ui.driveFlow

import com.welteza.app.ui.driveFlow.DriveFragment
import android.view.View
import kotlinx.coroutines.launch

class DriveFragmentLaunchClick(
    private val fragment: DriveFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        viewModel.launch {
            launchDrive(viewModel)
        }
    }
}
