/*
 * Match toolbar for BurgerMenuActivity screens that hands its menu button to
 * BaseBurgerToolbarHelper during construction; the activity is not stored, so nothing in this
 * class reaches it later.
 */
package com.welteza.app.ui.common.toolbars.forMatch

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarMatchWithBurgerMenu(
    activity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
) : AbstractToolbarMatch(
    toolbarConfig = toolbarConfig,
    activity = activity.selfActivity,
    toolbarContainer = toolbarContainer,
) {

    /**
     * Typed nullable, so a layout without menu_button yields null here rather than failing, and
     * the helper receives that null.
     */
    private val menuButton: View? = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(
            activity = activity,
            menuButton = menuButton,
            fragmentManager = fragmentManager,
            toolbarConfig = toolbarConfig,
        )
    }
}
