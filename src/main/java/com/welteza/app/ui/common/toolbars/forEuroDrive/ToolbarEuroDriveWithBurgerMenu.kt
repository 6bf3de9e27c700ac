/*
 * EuroDrive toolbar with a burger menu. The container must hold R.id.menu_button, which is found
 * and handed with the activity, fragment manager and configuration to BaseBurgerToolbarHelper.
 */
package com.welteza.app.ui.common.toolbars.forEuroDrive

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarEuroDriveWithBurgerMenu(
    burgerMenuActivity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarEuroDrive(
    toolbarConfig,
    burgerMenuActivity.selfActivity,
    toolbarContainer
) {
    /**
     * A missing R.id.menu_button puts null in this non-null property and throws during
     * construction.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    /**
     * Declared after menuButton, so the button is already found when the helper receives it.
     */
    init {
        BaseBurgerToolbarHelper.init(
            burgerMenuActivity,
            menuButton,
            fragmentManager,
            toolbarConfig
        )
    }
}
