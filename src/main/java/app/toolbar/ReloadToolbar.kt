/*
 * Toolbar with a TextWrapper title and with reload and balance buttons, both exposed for the
 * owning screen to hook up; it also applies the bundle's menu-button config.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.ViewUtils
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

class ReloadToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle,
    titleTW: TextWrapper,
    openDrawerOnMenuButtonClick: Boolean
) : BaseToolbar(R.layout.toolbar_wg, activity, toolbarContainer, mainNavCmdBundle) {

    val reloadButton: View = toolbarContainer.findViewById(R.id.reload_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)

    init {
        val titleTextView: TextView = toolbarContainer.findViewById(R.id.title_text_view)
        // The balance button shows only when openDrawerOnMenuButtonClick is true; the flag goes no
        // further, since applyToolbarConfig receives false here.
        ViewUtils.setVisible(balanceButton, openDrawerOnMenuButtonClick)
        ViewUtils.setTextWrapper(titleTextView, titleTW)

        ToolbarUtils.applyToolbarConfig(
            false,
            activity,
            toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle
        )
    }
}
