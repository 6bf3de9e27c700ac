/*
 * Right-text toolbar for burger-menu activities. The base class is built with
 * activity.selfActivity and the text arguments. The menu button is then found in the same
 * container and given to BaseBurgerToolbarHelper with the activity, fragment manager and config.
 * The class also implements KoinComponent.
 */
package com.welteza.app.ui.common.toolbars.forRightText

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.common.toolbars.BaseBurgerToolbarHelper
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import org.koin.core.component.KoinComponent

class ToolbarRightTextWithBurgerMenu(
    activity: BurgerMenuActivity, fragmentManager: FragmentManager, toolbarConfig: ToolbarConfig,
    toolbarContainer: ViewGroup, @StringRes rightTextViewResId: Int, rightTextViewText: String?,
    rightTextViewVisible: Boolean, @StringRes titleTextViewResId: Int,
    titleTextViewText: String?, titleTextViewVisible: Boolean,
) : AbstractToolbarRightText(
    toolbarConfig, activity.selfActivity, toolbarContainer,
    rightTextViewResId, rightTextViewText, rightTextViewVisible,
    titleTextViewResId, titleTextViewText, titleTextViewVisible
), KoinComponent {

    /**
     * The button is found in the container after the base layout is set up. It is typed as a plain
     * View, and is declared above init so it is assigned before the helper receives it.
     */
    private val menuButton = toolbarContainer.findViewById<View>(R.id.menu_button)

    init {
        BaseBurgerToolbarHelper.init(activity, menuButton, fragmentManager, toolbarConfig)
    }

}
