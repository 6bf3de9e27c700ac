/*
 * Builds the profile toolbar from R.layout.toolbar_profile. It exposes title and subtitle text
 * views, each with its own copy button, plus a copy view, and then applies the bundle's toolbar
 * config to the menu button.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class ProfileToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_profile,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    /**
     * These lookups run after BaseToolbar's constructor and are typed non-null, so every id must
     * already be in toolbarContainer.
     */
    val copyView: View = toolbarContainer.findViewById(R.id.copy_view)
    val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val titleCopyButton: View = toolbarContainer.findViewById(R.id.title_copy_button)
    val subtitleTextView: TextView = toolbarContainer.findViewById(R.id.subtitle_text_view)
    val subtitleCopyButton: View = toolbarContainer.findViewById(R.id.subtitle_copy_button)

    init {
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

}
