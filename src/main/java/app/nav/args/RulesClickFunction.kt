/*
 * Click handler that runs RulesNavCmd against the fragment's activity on every click.
 */
package app.nav.args

import android.view.View
import com.welteza.app.model.navCmd.RulesNavCmd
import com.welteza.app.ui.notificationReadFlow.NotificationReadFragment

class RulesClickFunction(
    val fragment: NotificationReadFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        RulesNavCmd().execute(fragment.activity)
    }
}
