/*
 * Click listener that opens the URL given at construction by running an external-link navigation
 * command against the force-update fragment.
 */
package updateFlow

import com.welteza.app.ui.updateFlow.ForceUpdateFragment
import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd

class ExternalLinkClick(
    private val url: String,
    private val fragment: ForceUpdateFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        ExternalLinkNavCmd(url).execute(fragment)
    }
}
