/*
 * Builds the drive screen's toolbar from R.layout.toolbar_drive and keeps its click area, rules
 * button, title, chevron and subtitle as public fields. Construction ends by applying the bundle's
 * toolbar config to the menu button.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class DriveToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_drive,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    /**
     * These initializers run after BaseToolbar's constructor and are typed non-null, so every id
     * must already be in toolbarContainer or construction fails.
     */
    val clickView: View = toolbarContainer.findViewById(R.id.click_view)
    val rulesButton: View = toolbarContainer.findViewById(R.id.rules_button)
    val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val chevronImageView: View = toolbarContainer.findViewById(R.id.chevron_image_view)
    val subtitleTextView: TextView = toolbarContainer.findViewById(R.id.subtitle_text_view)

    init {
        ToolbarUtils.applyToolbarConfig(
            skipPost = false,
            activity = activity,
            menuButton = toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle = mainNavCmdBundle,
        )
    }

}
