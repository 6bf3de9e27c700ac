/*
 * Runs the link dialog's save when the submit button is clicked.
 */
package app.linkedit

import android.view.View

class SaveClickHandler(
    private val dialog: LinkEditDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.viewModel.save()
    }
}
