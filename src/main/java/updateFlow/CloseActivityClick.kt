/*
 * Click listener that finishes the update activity it was built with, whatever view was tapped.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.UpdateActivity
import android.view.View

class CloseActivityClick(
    private val activity: UpdateActivity,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        activity.finish()
    }
}
