/*
 * Title toolbar with a burger menu button on its own layout. That layout must contain both
 * R.id.title_text and R.id.menu_button. The button is found in the container and handed to
 * BaseBurgerToolbarHelper.
 */
package com.welteza.app.ui.common.toolbars.forDefault

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarDefaultWithBurgerMenu(
    activity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup,
    @StringRes titleResId: Int
) : AbstractToolbarDefault(
    toolbarConfig,
    activity.selfActivity,
    toolbarContainer,
    layoutResId = R.layout.toolbar_default_with_burger_menu,
    titleResId
) {
    /**
     * This is declared before the init block. Kotlin initializes in declaration order, so moving
     * it below init would pass an unset field to the helper.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }
}
