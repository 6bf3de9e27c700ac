package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

/**
 * Favourite matches toolbar. The delete and filter buttons are only looked up here; callers own
 * their clicks and state.
 */
class FavouriteMatchesToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_favourite_matches,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    val deleteButton: View = toolbarContainer.findViewById(R.id.delete_button)
    val filterButton: ImageView = toolbarContainer.findViewById(R.id.filter_button)

    /**
     * skipPost = false: bottom menu changes take the deferred branch.
     */
    init {
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

}
