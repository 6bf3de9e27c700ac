/*
 * Opens the developers' contact URL as an external link, reading the settings' current value when
 * the click happens; a null or blank URL makes the click do nothing.
 */
package app.betatest.subscribed2

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.mideRix.subscribed2.BTSubscribed2Fragment

class ContactDevelopersClick(val fragment: BTSubscribed2Fragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val viewModel = fragment.screenViewModel

        viewModel.remoteSettingsGetter.betaTest.value
            .contactDevelopersUrl?.takeIf { it.isNotBlank() }?.let {
                viewModel.navigate(ExternalLinkNavCmd(it))
            }
    }
}
