/*
 * Continue click handler that reapplies the fragment view model's access status, so offline mode
 * is set before BTSubscribed2NavCmd(false) is issued.
 */
package app.betatest

import android.view.View
import com.welteza.app.model.navCmd.BTSubscribed2NavCmd
import com.welteza.app.ui.mideRix.subscribed1.BTSubscribed1Fragment

class Subscribed1ContinueClickHandler(
    private val fragment: BTSubscribed1Fragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModelLazy.value.applyAccessStatus()
        fragment.viewModelLazy.value.navigate(BTSubscribed2NavCmd(false))
    }
}
