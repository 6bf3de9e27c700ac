/*
 * Click handler that calls submitUrl on the dialog's view model, ignoring the clicked view.
 */
package app.customapi

import android.view.View

class ConfirmClickListener(
    private val fragment: ChangeCustomApiUrlDialog
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.viewModelLazy.value.submitUrl()
    }

}
