/*
 * A function object that dismisses the given dialog, allowing state loss, on any view click.
 */
package app.ui.bonusdetails

import android.view.View

class ExpressDialogDismissClickListener(
    private val dialog: ExpressBonusDetailsDialog2,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }
}
