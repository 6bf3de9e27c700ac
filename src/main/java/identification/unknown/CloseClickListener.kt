/*
 * Closes the dialog with dismissAllowingStateLoss, which also works after state has been saved.
 */
package identification.unknown

import android.view.View

class CloseClickListener(private val dialog: IdentificationUnknownDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        this.dialog.dismissAllowingStateLoss()
    }
}
