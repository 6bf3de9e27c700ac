/*
 * A title-and-subtitle toolbar for BurgerMenuActivity screens. It uses a layout that adds a menu
 * button, and it hands that button to BaseBurgerToolbarHelper along with the fragment manager and
 * config.
 */
package com.welteza.app.ui.common.toolbars.forTitleAndSubtitle

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarTitleAndSubtitleWithBurgerMenu(activity: BurgerMenuActivity, fragmentManager: FragmentManager, @StringRes titleResId: Int, toolbarConfig: ToolbarConfig, toolbarContainer: ViewGroup)
    : AbstractToolbarTitleAndSubtitle(titleResId, toolbarConfig, activity.selfActivity, toolbarContainer, R.layout.toolbar_title_and_subtitle_with_burger_menu) {
    /**
     * Property initializers and init blocks run in textual order, so this is assigned before the
     * init block below passes it to the helper. The burger layout must contain a menu_button view.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager,  toolbarConfig)
    }
}
