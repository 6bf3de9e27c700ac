/*
 * Handles the caption tap. It sends an update-resolve command through the view model's pipeline,
 * then navigates with a dismiss-dialog command.
 */
package identification.unknown

import android.view.View
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.UpdateResolveNavCmd

class DismissClickListener(private val dialog: IdentificationUnknownDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = this.dialog.viewModel
        viewModel.navCmdPipeline.sendNavCmd(UpdateResolveNavCmd)
        viewModel.navigate(DismissDialogNavCmd())
    }
}
