/*
 * Match toolbar for BottomMenuActivity screens that sets up the bottom menu through
 * BaseBottomToolbarHelper and can later switch which entry is bound without rebuilding the
 * toolbar.
 */
package com.welteza.app.ui.common.toolbars.forMatch

import androidx.fragment.app.FragmentManager
import android.view.ViewGroup
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBottomToolbarHelper
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarMatchWithBottomMenu(
    private val bottomMenuActivity: BottomMenuActivity,
    fragmentManager: FragmentManager,
    bottomMenuEntry: BottomMenuEntry,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
) : AbstractToolbarMatch(
    toolbarConfig = toolbarConfig,
    activity = bottomMenuActivity.selfActivity,
    toolbarContainer = toolbarContainer,
) {

    /**
     * Mutable copy of the entry last bound, compared in reBindBottomMenuEntry.
     */
    private var bottomMenuEntry: BottomMenuEntry = bottomMenuEntry

    init {
        BaseBottomToolbarHelper.init(
            activity = bottomMenuActivity,
            fragmentManager = fragmentManager,
            toolbarConfig = toolbarConfig,
            bottomMenuEntry = this.bottomMenuEntry
        )
    }

    fun reBindBottomMenuEntry(bottomMenuEntry: BottomMenuEntry) {
        // The check is by identity, so an equal but distinct BottomMenuEntry instance still
        // triggers a rebind; only the very same object is skipped.
        if (this.bottomMenuEntry === bottomMenuEntry) return

        this.bottomMenuEntry = bottomMenuEntry
        BaseBottomToolbarHelper.bindBottomMenuEntry(bottomMenuActivity, bottomMenuEntry)
    }
}
