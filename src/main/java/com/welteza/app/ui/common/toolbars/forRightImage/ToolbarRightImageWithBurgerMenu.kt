/*
 * Right-image toolbar for burger-menu activities. The base class is built with
 * activity.selfActivity. The menu button is then looked up in the same container and handed to
 * BaseBurgerToolbarHelper together with the menu activity.
 */
package com.welteza.app.ui.common.toolbars.forRightImage

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class ToolbarRightImageWithBurgerMenu(
    activity: BurgerMenuActivity, fragmentManager: FragmentManager, toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup, titleResId: Int, @DrawableRes rightImageResId: Int,
) : AbstractToolbarRightImage(
    toolbarConfig, activity.selfActivity, toolbarContainer, titleResId, rightImageResId
) {

    /**
     * The container must contain R.id.menu_button, or this non-null assignment throws. It is
     * declared above init, so it is set before the helper uses it.
     */
    private val menuButton: ImageView = toolbarContainer.findViewById(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }
}
