/*
 * Base of the menu navigation entries keyed by navId: each subclass decides in execute what a
 * selection does, and applyNavComponents updates the burger menu's header and navigation view.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import android.os.Bundle
import com.welteza.app.R
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent

abstract class NavEntry(val navId: Int) {
    abstract fun execute(environment: BaseNavigationComponent.Environment, args: Bundle?)

    open fun applyNavComponents(burgerMenuActivity: BurgerMenuActivity) {
        with(burgerMenuActivity) {
            menuHeaderViewComponent.notingSelected()
            navigationView?.setCheckedItem(R.id.nav_fake)
        }
    }
}
