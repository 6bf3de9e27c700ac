/*
 * Click listener that runs a new support navigation command against the update activity on each
 * tap.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.UpdateActivity
import android.view.View
import com.welteza.app.model.navCmd.SupportNavCmd

class SupportClick(private val activity: UpdateActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        SupportNavCmd().execute(activity)
    }
}
