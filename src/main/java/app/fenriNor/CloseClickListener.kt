/*
 * Finishes the hosting activity on any click of the view this listener is set on.
 */
package app.fenriNor

import android.view.View
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class CloseClickListener(
    private val activity: FenriNorActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
