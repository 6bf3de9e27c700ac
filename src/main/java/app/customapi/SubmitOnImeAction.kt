/*
 * No-argument callback that calls submitUrl on the dialog's view model.
 */
package app.customapi

class SubmitOnImeAction(
    private val fragment: ChangeCustomApiUrlDialog
) : () -> Unit {

    override fun invoke() {
        fragment.viewModelLazy.value.submitUrl()
    }

}
