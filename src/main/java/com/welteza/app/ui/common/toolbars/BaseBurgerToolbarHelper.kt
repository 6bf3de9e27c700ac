/*
 * Sets up the drawer toolbar for a BurgerMenuActivity. The back button and the burger menu button
 * are mutually exclusive: the drawer is locked closed whenever back is shown. A click on the menu
 * button hides the keyboard and then opens the drawer.
 */
package com.welteza.app.ui.common.toolbars

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.util.bindVisibility
import app.common.util.hideKeyboard
import com.welteza.app.util.setDebounceOnClickListener

object BaseBurgerToolbarHelper {
    fun init(
        activity: BurgerMenuActivity,
        menuButton: View?,
        fragmentManager: FragmentManager,
        toolbarConfig: ToolbarConfig,
    ) {
        val drawerLayout = activity.drawerLayout
        val basketComponent = activity.basketComponent

        if (toolbarConfig.backButtonVisible) {
            // A null drawer skips the lock change, but the menu button is still hidden.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            menuButton.bindVisibility(false)
        } else {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.bindVisibility(true)
        }

        // change listener every init because it have activity
        menuButton.setDebounceOnClickListener {
            activity.selfActivity.hideKeyboard()
            activity.openDrawer()
        }
        // The basket listener is set only when the activity has a basket component.
        basketComponent?.setOnBasketButtonClickListener(fragmentManager)
    }
}
