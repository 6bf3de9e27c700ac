/*
 * Web-view toolbar: shows a TextWrapper title, forwards refresh-button clicks to the
 * WebToolbarListener, and applies the bundle's menu-button config alongside the back and support
 * buttons that BaseToolbar wires.
 */
package app.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper

class WebViewToolbar(
    val listener: WebToolbarListener,
    titleTW: TextWrapper,
    activity: FragmentActivity,
    toolbarContainer: ViewGroup,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(R.layout.toolbar_web_view, activity, toolbarContainer, mainNavCmdBundle) {

    init {
        // Looked up in the container after BaseToolbar has added toolbar_web_view, so that layout
        // must supply these ids.
        val refreshButton: View = toolbarContainer.findViewById(R.id.refresh_button)
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
        val refreshProgressBar: View = toolbarContainer.findViewById(R.id.refresh_progress_bar)
        ViewUtils.setTextWrapper(titleTextView, titleTW)

        refreshButton.setOnClickAction { listener.onRefresh() }

        ToolbarUtils.applyToolbarConfig(
            false,
            activity,
            toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle
        )
    }
}
