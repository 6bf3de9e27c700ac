package app.toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.uiCore.widget.SportTitle
import com.welteza.app.uiCore.widget.ToolbarBalanceButton

class ChampMatchesToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(R.layout.toolbar_champ_matches, activity, toolbarContainer, mainNavCmdBundle) {

    /**
     * Exposed for the owner to fill and wire; the toolbar sets none of them, and lookups rely on
     * BaseToolbar having added the layout.
     */
    val sportTitle: SportTitle = toolbarContainer.findViewById(R.id.sport_title)
    val searchButton: View = toolbarContainer.findViewById(R.id.search_button)
    val balanceButton: ToolbarBalanceButton = toolbarContainer.findViewById(R.id.balance_button)

    init {
        ToolbarUtils.applyToolbarConfig(
            false,
            activity,
            toolbarContainer.findViewById(R.id.menu_button),
            mainNavCmdBundle
        )
    }
}
