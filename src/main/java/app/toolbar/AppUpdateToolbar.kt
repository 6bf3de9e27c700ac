package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class AppUpdateToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(R.layout.toolbar_lorbetia, activity, toolbarContainer, mainNavCmdBundle) {

    /**
     * These views are exposed for the owner to drive, and the lookups work because BaseToolbar has
     * already added the layout.
     */
    val updateButton: View = toolbarContainer.findViewById(R.id.update_button)
    val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val subtitle1TextView: TextView = toolbarContainer.findViewById(R.id.subtitle_1_text_view)
    val subtitle2TextView: TextView = toolbarContainer.findViewById(R.id.subtitle_2_text_view)
    val subtitleImageView: View = toolbarContainer.findViewById(R.id.subtitle_between_image_view)
    val downloadingProgressBar: ProgressBar =
        toolbarContainer.findViewById(R.id.downloading_progress_bar)
    val downloadingProgressTextView: TextView =
        toolbarContainer.findViewById(R.id.downloading_progress_text_view)
    
    init {

        // Title and subtitles are left as inflated; only the menu button is set up here.
        ToolbarUtils.applyToolbarConfig(
            false,
            activity,
            toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle
        )
    }
}
