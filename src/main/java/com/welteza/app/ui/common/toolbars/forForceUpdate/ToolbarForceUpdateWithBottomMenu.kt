/*
 * Force-update toolbar for a BottomMenuActivity: it is built from the activity's selfActivity with
 * a fixed ToolbarConfig and the plain force-update layout, and it hides the bottom menu during
 * construction.
 */
package com.welteza.app.ui.common.toolbars.forForceUpdate

import android.view.ViewGroup
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.BottomMenuActivity

class ToolbarForceUpdateWithBottomMenu(
    activity: BottomMenuActivity,
    toolbarContainer: ViewGroup
) : AbstractToolbarForceUpdate(
    toolbarConfig = ToolbarConfig(273),
    activity = activity.selfActivity,
    toolbarContainer = toolbarContainer,
    layoutResId = R.layout.toolbar_force_update
) {

    init {
        // Runs after the base constructor, so the bottom menu is hidden each time this toolbar is
        // built; this uses forceHide, not the hide used by the line toolbars' search handling.
        activity.bottomMenuBottomComponent.forceHide()
    }

}
