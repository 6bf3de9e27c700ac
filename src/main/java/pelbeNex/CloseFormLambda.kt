/*
 * Asks the fragment's view model to show the close-confirmation dialog.
 */
package pelbeNex

import com.welteza.app.ui.identificationFlow.form.PelbeNexFragment

class CloseFormLambda(
    private val fragment: PelbeNexFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.showCloseDialog()
    }

}
