/*
 * Main activity variant with a bottom menu. prepareActivity stores the nav controller, builds the
 * basket component from the app-bar views, then builds the bottom component with that basket, the
 * nav controller and the nav host fragment. Last, it processes the launch intent as a deep link.
 * The basket must exist first because the bottom component is given it.
 */
package com.welteza.app.ui.mainFlow

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.repository.BasketInformant
import com.welteza.app.ui.mainFlow.component.BottomMenuBasketComponent
import com.welteza.app.ui.mainFlow.component.BottomMenuBottomComponent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainWithBottomMenuActivity : MainActivity(), BottomMenuActivity {

    private lateinit var bottomComponent: BottomMenuBottomComponent
    private lateinit var basketComponent: BottomMenuBasketComponent

    private val basketInformant: BasketInformant by inject()
    private val viewModel: MainWithBottomMenuViewModel by viewModel()

    override fun prepareActivity(savedInstanceState: Bundle?) {
        setSupportActionBar(null)

        // Also stored in the inherited navController, which navigateToRootScreen reads.
        val navController = findNavController(R.id.main_with_bottom_menu_nav_host_fragment)
            .also { this.navController = it }


        basketComponent = BottomMenuBasketComponent(
            resources,
            this,
            basketInformant,
            basketButton = findViewById(R.id.main_with_bottom_menu_basket_button),
            helpViewRoot = findViewById(R.id.main_with_bottom_menu_appbar_content),
            helpView = findViewById(R.id.main_with_bottom_menu_central_helper),
        )

        bottomComponent = BottomMenuBottomComponent(
            this,
            basketComponent,
            navController,
            navHostFragment = supportFragmentManager.findFragmentById(R.id.main_with_bottom_menu_nav_host_fragment) as? NavHostFragment
        )

        // Deep-link handling runs only after both components are built.
        handleDeepLinkIntent(intent)
    }

    override fun getSetContentLayoutResId(): Int {
        return R.layout.activity_main_with_bottom_menu
    }

    override fun navigateToRootScreen() {
        // popBackStack returns true when liveMatchesFragment is already on the back stack, and it
        // becomes the top screen. Otherwise the code navigates to it. Nothing happens while
        // navController is null.
        navController?.let { nc ->
            if (!nc.popBackStack(R.id.liveMatchesFragment, false)) {
                nc.navigate(R.id.liveMatchesFragment)
            }
        }
    }

    override val hostViewModel: MainViewModel get() = viewModel

    override fun allowAdditionalProtection(): Boolean = true

    override val bottomMenuBottomComponent: BottomMenuBottomComponent get() = bottomComponent

    override val selfActivity: Activity get() = this

    override fun handleUnreadMessages(hasUnread: Boolean) {
        // Unread chat is flagged with a dot on the OTHERS entry. bottomComponent must have been
        // set by prepareActivity before this is called.
        bottomComponent.dotVisible(hasUnread, BottomMenuEntry.OTHERS)
    }
}
