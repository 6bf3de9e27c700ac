/*
 * Title toolbar for a burger-menu activity. It uses the layout variant that carries a menu button
 * and passes that button to the shared burger helper for setup.
 */
package com.welteza.app.ui.common.toolbars.forOthers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarOthersWithBurgerMenu(
    activity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarOthers(
    toolbarConfig,
    activity.selfActivity,
    toolbarContainer,
    R.layout.toolbar_others_with_burger_menu
) {

    /**
     * Kotlin runs initializers in declaration order, so this must stay above the init block or the
     * helper would get an unset button.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }
}
