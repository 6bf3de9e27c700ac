package app.toolbar

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.setViewVisibility
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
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
        // The main activities of the bottom menu and of the drawer, as ToolbarForceUpdateWithBottomMenu
        // and ToolbarForceUpdateWithBurgerMenu have them: the bottom menu and its bet slip button go,
        // or the drawer stays shut and the bet slip button goes. Posted: restored with its activity,
        // this screen makes its toolbar before the activity has built those components.
        Handler(Looper.getMainLooper()).post {
            when (activity) {
                is BottomMenuActivity -> activity.bottomMenuBottomComponent.forceHide()
                is BurgerMenuActivity -> {
                    activity.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    activity.basketComponent.lock(false)
                }
            }
        }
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
