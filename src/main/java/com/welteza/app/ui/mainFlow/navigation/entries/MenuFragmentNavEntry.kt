/*
 * Open fragment entry that, when applied, calls notingSelected on the header component and checks
 * its own navId in the navigation view, if present.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import com.welteza.app.ui.mainFlow.BurgerMenuActivity

open class MenuFragmentNavEntry(
    navId: Int,
    fragmentId: Int
): FragmentNavEntry(navId, fragmentId) {

    override fun applyNavComponents(burgerMenuActivity: BurgerMenuActivity) {
        with(burgerMenuActivity) {
            menuHeaderViewComponent.notingSelected()
            navigationView?.setCheckedItem(this@MenuFragmentNavEntry.navId)
        }
    }
}
