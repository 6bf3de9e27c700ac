/*
 * Results toolbar inside a bottom-menu activity. At construction it wires the bottom menu through
 * the shared helper, and around search it also drives the activity's bottom menu component. While
 * search is open, the back and support buttons and the bottom component are all hidden. When
 * search closes, each is restored from the config.
 */
package com.welteza.app.ui.common.toolbars.forResults

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.other.SearchViewInterface
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.util.bindVisibility

class ToolbarResultsWithBottomMenu(
    private val bottomMenuActivity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    searchViewInterface: SearchViewInterface,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarResults(searchViewInterface, toolbarConfig, bottomMenuActivity.selfActivity, toolbarContainer, R.layout.toolbar_results)  {


    init {
        BaseBottomToolbarHelper.init(bottomMenuActivity, fragmentManager, toolbarConfig, bottomMenuEntry)
    }

    override fun searchOpened() {
        // Fetched from the activity on each call instead of being stored, so whichever component
        // the activity holds at that moment is used.
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent
        backButton?.visibility = View.GONE
        supportButton?.visibility = View.GONE
        bottomMenuBottomComponent.hide()
    }

    override fun searchClosed() {
        val bottomMenuBottomComponent = bottomMenuActivity.bottomMenuBottomComponent
        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
        // With menuBottomHidden true, the bottom component stays hidden even after search ends;
        // otherwise it is shown again.
        if (toolbarConfig.menuBottomHidden) {
            bottomMenuBottomComponent.hide()
        } else {
            bottomMenuBottomComponent.show()
        }
    }

}
