/*
 * Builds a toolbar from the right-image layout, with a title and an image at its right end. The
 * superclass constructor runs first with the layout id. The view lookup below runs next, then the
 * init block fills the image and the title and applies the shared toolbar config.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils

class RightImageToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity,
    rightImageRes: Int,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_right_image, activity, toolbarContainer, mainNavCmdBundle
) {
    /**
     * Public, so code outside this class can reach the image after construction.
     */
    val rightImageView: ImageView = toolbarContainer.findViewById(R.id.right_image)

    init {
        val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)

        ViewUtils.setImage(rightImageView, rightImageRes)
        ViewUtils.setTextWrapper(titleTextView, titleTW)

        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }
}
