/*
 * Notifications toolbar: sets its fixed title, applies the bundle's menu-button config, and
 * exposes the progress indicator and read-all button for the screen to drive.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.ViewUtils
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class NotificationsToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(R.layout.toolbar_notifications, activity, toolbarContainer, mainNavCmdBundle) {

    /**
     * These lookups succeed because subclass initializers run after the BaseToolbar constructor
     * has already added the layout to the container.
     */
    val progressBar: View = toolbarContainer.findViewById(R.id.progress_bar)
    val readAllButton: View = toolbarContainer.findViewById(R.id.read_all_button)

    init {
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
        ViewUtils.setTextRes(titleTextView, R.string.notifications)

        ToolbarUtils.applyToolbarConfig(
            false,
            activity,
            toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle
        )
    }
}
