/*
 * Click handler that starts the beta-test application through the fragment's view model, ignoring
 * the view.
 */
package app.subscription

import android.view.View
import com.welteza.app.ui.mideRix.notSubscribed.BTNotSubscribedFragment

class WannaSubscribeClickListener(
    private val fragment: BTNotSubscribedFragment,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel.wannaSubscribe()
    }

}
