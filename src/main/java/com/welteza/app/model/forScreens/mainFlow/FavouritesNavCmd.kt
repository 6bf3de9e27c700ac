/*
 * Opens the favourites screen, or scrolls its list back to the top when asked to and the screen is
 * already the current destination. execute first searches the activity's fragments, and the
 * children of any NavHostFragment among them, for a FavouritesFragment. Only if none is found does
 * it fall back to the global navigation action with the toolbar flags attached.
 */
package com.welteza.app.model.forScreens.mainFlow

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.welteza.app.MobileNavigationDirections
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.favouritesFlow.FavouritesFragment
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.util.fragmentManager

data class FavouritesNavCmd(
    override val uniqueLabel: String = "Favourites",
    override val fromBackStack: Boolean = false,
    private val scrollIfCurrent: Boolean
) : MainFlowNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.AUTH

    override val fragmentId: Int = R.id.favouritesFragment

    override fun execute(
        mainActivity: MainActivity,
        navController: NavController,
        toolbarConfig: ToolbarConfig,
        args: Map<String, Any?>
    ) {

        // If the favourites screen is already shown, scroll its list instead of navigating again
        var favouritesFragment: FavouritesFragment? = null
        if (scrollIfCurrent) {
            // This check comes first, so the fragment search only runs while favourites is the
            // current destination.
            if (navController.currentDestination?.id == fragmentId) {
                for (fragment in mainActivity.fragmentManager()?.fragments.orEmpty()) {
                    if (fragment is FavouritesFragment) {
                        favouritesFragment = fragment
                        continue
                    }
                    if (fragment is NavHostFragment) {
                        // The child fragments of a NavHostFragment are searched as well, and if
                        // several matches exist, the last one visited is the one that gets
                        // scrolled.
                        for (child in fragment.fragmentManager()?.fragments.orEmpty()) {
                            if (child is FavouritesFragment) {
                                favouritesFragment = child
                            }
                        }
                    }
                }
            }
        }

        if (favouritesFragment != null) {
            favouritesFragment.scrollToTopOfList()
        } else {
            val directions = MobileNavigationDirections.actionGlobalFavouritesFragment()
                .setFlags(toolbarConfig.flags)

            navController.navigate(directions)
        }
    }

    override fun createDefaultToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(1)
    }
}
