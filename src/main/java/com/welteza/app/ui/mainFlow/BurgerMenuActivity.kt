/*
 * Contract for a host activity with a side drawer: it exposes its views and components, drawer
 * control, balance refresh and a pending navigation entry.
 */
package com.welteza.app.ui.mainFlow

import android.app.Activity
import androidx.annotation.IdRes
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.welteza.app.ui.mainFlow.component.BurgerMenuBasketComponent
import com.welteza.app.ui.mainFlow.component.BurgerMenuHeaderComponent

interface BurgerMenuActivity {
    val selfActivity: Activity
    /**
     * The drawer and navigation view are nullable, so implementers may lack them.
     */
    val drawerLayout: DrawerLayout?
    val navigationView: NavigationView?
    val basketComponent: BurgerMenuBasketComponent
    val menuHeaderViewComponent: BurgerMenuHeaderComponent

    fun isDrawerOpen(): Boolean
    fun openDrawer()
    fun closeDrawer()
    fun refreshBalance()

    fun pendingNavEntry(@IdRes resId: Int)
}
