/*
 * Click handler that dismisses its dialog, allowing state loss, ignoring the clicked view.
 */
package app.ui.textdialog

import android.view.View

class DismissClickListener(
    private val fragment: TextDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
    }
}
