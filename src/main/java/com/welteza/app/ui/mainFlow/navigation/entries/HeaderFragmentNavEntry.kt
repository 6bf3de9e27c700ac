/*
 * A fragment entry whose applyNavComponents selects its own navId in the header component and
 * checks R.id.nav_fake in the navigation view, when that view exists.
 */
package com.welteza.app.ui.mainFlow.navigation.entries

import android.os.Bundle
import com.welteza.app.R
import com.welteza.app.ui.mainFlow.BurgerMenuActivity

class HeaderFragmentNavEntry(
    navId: Int,
    fragmentId: Int,
    args: Bundle? = null
): FragmentNavEntry(navId, fragmentId, args) {

    override fun applyNavComponents(burgerMenuActivity: BurgerMenuActivity) {
        with(burgerMenuActivity) {
            menuHeaderViewComponent.setSelectedItem(this@HeaderFragmentNavEntry.navId)
            navigationView?.setCheckedItem(R.id.nav_fake)
        }
    }
}
