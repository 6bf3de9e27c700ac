/*
 * Click handler that passes each click on to the view model's copyLoginToClipboard and never reads
 * the view.
 */
package app.args.profiletabs

import android.view.View
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class ProfileCopyLoginViewListener(val fragment: ProfileTabsFragment) : ((View) -> Unit) {

    override fun invoke(v: View) {
        fragment.viewModel.copyLoginToClipboard()
    }

}
