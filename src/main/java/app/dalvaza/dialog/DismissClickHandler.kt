/*
 * Invoked as a click listener, it dismisses the dialog while tolerating state loss.
 */
package app.dalvaza.dialog

import android.view.View

class DismissClickHandler(private val dialog: BestExpressEventsDialog) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        dialog.dismissAllowingStateLoss()
    }
}
