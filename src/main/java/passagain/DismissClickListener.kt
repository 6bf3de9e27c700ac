/*
 * A view click callback that dismisses the given dialog while allowing state loss.
 */
package passagain

import android.view.View

class DismissClickListener(private val dialog: PassAgainDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismissAllowingStateLoss()
    }

}
