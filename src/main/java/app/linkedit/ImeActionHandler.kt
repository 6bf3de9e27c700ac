/*
 * Runs the link dialog's save when the keyboard done action fires.
 */
package app.linkedit

class ImeActionHandler(
    private val dialog: LinkEditDialog
) : () -> Unit {

    override fun invoke() {
        dialog.viewModel.save()
    }
}
