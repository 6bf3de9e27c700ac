/*
 * Dismisses the dialog, then executes a support navigation command with the dialog's host
 * activity.
 */
package identification.unknown

import android.view.View
import com.welteza.app.model.navCmd.SupportNavCmd

class SupportClickListener(private val dialog: IdentificationUnknownDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val navCmd = SupportNavCmd()
        this.dialog.dismissAllowingStateLoss()
        navCmd.execute(this.dialog.activity)
    }
}
