/*
 * A web-view toolbar for BurgerMenuActivity screens. Its layout adds a menu button, which is
 * handed to BaseBurgerToolbarHelper after the base has set up the title and refresh.
 */
package com.welteza.app.ui.common.toolbars.forWebView

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarWebViewWithBurgerMenu(
        listener: ToolbarWebViewListener,
        activity: BurgerMenuActivity,
        fragmentManager: FragmentManager,
        toolbarConfig: ToolbarConfig,
        toolbarContainer: ViewGroup,
        @StringRes titleResId: Int
) : AbstractToolbarWebView(listener, toolbarConfig,  activity.selfActivity, toolbarContainer, R.layout.toolbar_web_view_with_burger_menu, titleResId) {
    /**
     * This is declared before the init block, so it is assigned when passed to the helper. The
     * layout toolbar_web_view_with_burger_menu must contain a menu_button view.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }
}
