/*
 * Opens the given url from the fragment on each click by running an external-link navigation
 * command.
 */
package app.betatest.ui

import android.view.View
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.ui.mideRix.onReview.BTOnReviewFragment

class ExternalLinkClickListener(
    val url: String,
    val fragment: BTOnReviewFragment
) : (View) -> Unit {

    override operator fun invoke(it: View) {
        ExternalLinkNavCmd(url = url).execute(fragment)
    }
}
