package com.welteza.app.ui.common.toolbars.forVelriTix

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

/**
 * Uses its own layout, which must hold both select_all_button and menu_button.
 */
class ToolbarConfigureSportsWithBurgerMenu(
    activity: BurgerMenuActivity,
    fragmentManager: FragmentManager,
    toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup
) : AbstractToolbarConfigureSports(
    toolbarConfig,
    activity.selfActivity,
    toolbarContainer,
    layoutResId = R.layout.toolbar_configure_sports_with_burger_menu
) {
    /**
     * Must stay above the init block, which reads it; Kotlin rejects reading it before this
     * initializer.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }
}
