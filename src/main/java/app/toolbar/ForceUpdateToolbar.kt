package app.toolbar

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.setViewVisibility
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Unlike the other toolbars, this one never calls applyToolbarConfig, so the navigation chrome
 * stays as set here.
 */
class ForceUpdateToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_force_update,
    activity,
    toolbarContainer,
    mainNavCmdBundle
) {

    init {
        // Outside MainActivity, or with another screen type, nothing changes. Otherwise the bottom
        // bar is hidden or the drawer is locked closed.
        val screen = (activity as? MainActivity)?.uiDelegate
        when (screen) {
            is MainBottomMenuScreen -> {
                setViewVisibility(View.GONE, screen.bottomMenuController.bottomAppBar)
            }
            is BurgerMenuScreen -> {
                screen.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

}
