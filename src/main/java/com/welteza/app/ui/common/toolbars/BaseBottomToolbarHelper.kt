/*
 * Applies a ToolbarConfig to the activity's bottom menu component. init sets visibility from
 * menuBottomHidden, highlights the current entry and wires the basket button to the fragment
 * manager, while bindBottomMenuEntry later changes only the highlighted entry.
 */
package com.welteza.app.ui.common.toolbars

import androidx.fragment.app.FragmentManager

import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.BottomMenuActivity

object BaseBottomToolbarHelper {
    fun init(
        activity: BottomMenuActivity,
        fragmentManager: FragmentManager,
        toolbarConfig: ToolbarConfig,
        bottomMenuEntry: BottomMenuEntry,
    ) {
        val bottomMenuBottomComponent = activity.bottomMenuBottomComponent

        if (toolbarConfig.menuBottomHidden) {
            bottomMenuBottomComponent.hide()
        } else {
            bottomMenuBottomComponent.show()
        }

        // Selection runs whether or not the menu is hidden, so a hidden menu still holds the right
        // entry when shown again.
        bottomMenuBottomComponent.selectMenuEntry(bottomMenuEntry)
        bottomMenuBottomComponent.setOnBasketButtonClickListener(fragmentManager)
    }

    fun bindBottomMenuEntry(activity: BottomMenuActivity, bottomMenuEntry: BottomMenuEntry) {
        activity.bottomMenuBottomComponent.selectMenuEntry(bottomMenuEntry)
    }
}
