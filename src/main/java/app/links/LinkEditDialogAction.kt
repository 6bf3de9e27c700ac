/*
 * Click handler that hides the keyboard first, then asks the fragment's view model to navigate to
 * the link edit dialog, passing null.
 */
package app.links

import android.view.View
import com.welteza.app.model.navCmd.LinkEditDialogNavCmd
import com.welteza.app.ui.linksFlow.LinksFragment
import app.common.util.hideKeyboard

class LinkEditDialogAction(private val fragment: LinksFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity.hideKeyboard()
        fragment.viewModel.navigate(LinkEditDialogNavCmd(null))
    }
}
