/*
 * Keeps the view model's selected-tab key in step with navigation: on each destination change it
 * works out the tab key and writes it to host.viewModel.selectedTab.
 */
package app.mainFlow

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle

class MainDestinationListener(
    private val host: BurgerMenuScreen
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // brireMexFragment always maps to "main". Other destinations take menuItemKey from the
        // MainNavCmdBundle in their arguments; null arguments or a missing bundle give null.
        val selectedMenuItemKey = if (destination.id == R.id.brireMexFragment) {
            "main"
        } else {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "mainNavCmdBundle",
                    MainNavCmdBundle::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("mainNavCmdBundle") as? MainNavCmdBundle
            })?.menuItemKey
        }

        host.viewModel.selectedTab.value = selectedMenuItemKey
    }

}
