/*
 * Parameterless action that has the update activity's view model delete the downloaded file.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.UpdateActivity

class UpdateActivityReloadAction(private val activity: UpdateActivity) : Function0<Unit> {

    override fun invoke() {
        activity.viewModel.deleteDownloadedFile()
    }
}
