/*
 * Builds a selection-mode toolbar and wires each control to one callback passed in by the caller:
 * the select-mode text, the cancel view, and the share, clear and search buttons. Each callback is
 * wrapped in a listener object whose invoke ignores the clicked view and just runs the callback.
 * The search icon's visibility follows searchVisible, and the title is set from titleTW before the
 * shared toolbar config is applied.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import app.common.util.ViewUtils
import app.common.util.setOnClickAction
import ui.vnt.CloseSearchAction
import ui.vnt.OpenSearchAction
import ui.vnt.ReloadAction
import ui.vnt.RefreshAction
import ui.vnt.TryAgainAction

class SelectModeToolbar(
    titleTW: TextWrapper,
    activity: FragmentActivity,
    onSelectAll: ReloadAction,
    onShareClicked: RefreshAction,
    onClearClicked: TryAgainAction,
    searchVisible: Boolean,
    onSearchClicked: OpenSearchAction,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle,
    onSelectModeClosed: CloseSearchAction
) : BaseToolbar(
    R.layout.toolbar_vnt, activity, toolbarContainer, mainNavCmdBundle
) {
    /**
     * These public views are found after the superclass constructor has run and before the init
     * block below uses them.
     */
    val menuButton: View = toolbarContainer.findViewById(R.id.menu_button)
    val titleView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
    val selectModeTextView: View = toolbarContainer.findViewById(R.id.select_mode_text_view)
    val selectModeCancelView: View = toolbarContainer.findViewById(R.id.select_mode_cancel)

    init {
        val shareButton: View = toolbarContainer.findViewById(R.id.share_image_view)
        val clearImageView: View = toolbarContainer.findViewById(R.id.clear_image_view)
        val searchImageView: View = toolbarContainer.findViewById(R.id.search_image_view)

        selectModeTextView.setOnClickAction(SelectAllClickListener(onSelectAll))
        selectModeCancelView.setOnClickAction(SelectModeCloseListener(onSelectModeClosed))

        shareButton.setOnClickAction(ShareClickListener(onShareClicked))
        clearImageView.setOnClickAction(ClearClickListener(onClearClicked))
        // The click handler is attached even when searchVisible is false, so visibility alone
        // decides whether search can be tapped.
        ViewUtils.setVisible(searchImageView, searchVisible)
        searchImageView.setOnClickAction(SearchClickListener(onSearchClicked))
        ViewUtils.setTextWrapper(titleView, titleTW)

        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }
}
