/*
 * Dismisses the given anchored popup on a click; the clicked view is ignored.
 */
package app.mainflow

import android.view.View
import app.ui.player.AnchoredPopup

class ViewClickHandler(
    private val handler: AnchoredPopup
) : (View) -> Unit {

    override fun invoke(view: View) {
        handler.dismiss()
    }
}
