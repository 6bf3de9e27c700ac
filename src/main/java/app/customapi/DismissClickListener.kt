/*
 * Click handler that dismisses the dialog with state loss allowed, ignoring the clicked view.
 */
package app.customapi

import android.view.View

class DismissClickListener(
    private val fragment: ChangeCustomApiUrlDialog
) : (View) -> Unit {

    override fun invoke(p1: View) {
        fragment.dismissAllowingStateLoss()
    }

}
