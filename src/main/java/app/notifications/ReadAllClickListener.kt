/*
 * Forwards a click on its view to the fragment view model's read-all request, ignoring the view.
 */
package app.notifications

import android.view.View
import com.welteza.app.ui.notificationsFlow.NotificationsFragment

class ReadAllClickListener(val fragment: NotificationsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.run { viewModel.wannaReadAllNotifications() }
    }
}
