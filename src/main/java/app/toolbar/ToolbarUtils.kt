package app.toolbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.hideKeyboard
import app.common.util.setOnClickAction
import app.common.util.setViewVisibility
import app.common.util.setVisible
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import app.userheader.BottomMenuItem
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.ui.mainFlow.MainActivity

/**
 * Keeps the host screen's bottom menu or drawer in step with a toolbar's config.
 */
object ToolbarUtils {

    /**
     * Применить конфиг тулбара
     */
    fun applyToolbarConfig(
        skipPost: Boolean,
        activity: Activity,
        menuButton: View?,
        mainNavCmdBundle: MainNavCmdBundle,
    ) {
        // Pulls the config and the selected bottom menu entry from the bundle.
        applyToolbarState(
            skipPost = skipPost,
            activity = activity,
            menuButton = menuButton,
            toolbarConfig = mainNavCmdBundle.toolbarConfig,
            bottomMenuEntry = mainNavCmdBundle.bottomMenuEntry,
        )
    }


    /**
     * Runs [handOn] once the activity is built: the bet slip button opens the coupon under this
     * toolbar too, as BaseBottomToolbarHelper and BaseBurgerToolbarHelper have it do under theirs.
     * Posted: a screen restored with its activity makes its toolbar while the activity inflates its
     * layout, before the activity has built its basket component and bottom menu.
     */
    private fun whenActivityBuilt(handOn: () -> Unit) {
        Handler(Looper.getMainLooper()).post(handOn)
    }

    /**
     * In the burger menu activity, the menu button opens its drawer; in the bottom menu activity the
     * bar shows or hides; elsewhere this does nothing unless activity is a MainActivity whose
     * uiDelegate is a bottom-menu or burger screen.
     */
    fun applyToolbarState(
        skipPost: Boolean,
        activity: Activity,
        menuButton: View?,
        toolbarConfig: ToolbarConfig,
        bottomMenuEntry: String?,
    ) {
        if (activity is BurgerMenuActivity) {
            val locked = toolbarConfig.backButtonVisible
            activity.drawerLayout?.setDrawerLockMode(if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
            menuButton.setVisible(!locked)
            menuButton.setOnClickAction { activity.hideKeyboard(); activity.openDrawer() }
            whenActivityBuilt { activity.basketComponent.setOnBasketButtonClickListener((activity as FragmentActivity).supportFragmentManager) }
            return
        }
        // The bottom menu activity's bar (and its bet slip button) follows the config, as its own
        // toolbars have it through BaseBottomToolbarHelper.
        if (activity is BottomMenuActivity) whenActivityBuilt {
            activity.bottomMenuBottomComponent.setOnBasketButtonClickListener((activity as FragmentActivity).supportFragmentManager)
            if (toolbarConfig.menuBottomHidden) activity.bottomMenuBottomComponent.hide() else activity.bottomMenuBottomComponent.show()
        }
        val screen = (activity as? MainActivity)?.uiDelegate ?: return
        when (screen) {
            is MainBottomMenuScreen -> {
                val bottomMenuController = screen.bottomMenuController

                // Изменить состояния самого нижнего меню
                if (skipPost) {
                    // skipPost = true sets the final visibility at once, with no posting.
                    if (toolbarConfig.menuBottomHidden) {
                        setViewVisibility(View.GONE, bottomMenuController.bottomAppBar)
                    } else {
                        setViewVisibility(View.VISIBLE, bottomMenuController.bottomAppBar)
                    }
                } else {
                    // Shown first even when the config hides it. After that, postLayout runs or
                    // show() is posted to run later on the UI thread.
                    setViewVisibility(View.VISIBLE, bottomMenuController.bottomAppBar)
                    if (toolbarConfig.menuBottomHidden) {
                        bottomMenuController.postLayout()
                    } else {
                        bottomMenuController.bottomAppBar.post { bottomMenuController.show() }
                    }
                }

                // Пункт меню ищется по имени без учёта регистра
                val bottomMenuItemType = BottomMenuItem.BottomMenuItemType
                    .values()
                    .firstOrNull { it.name.equals(bottomMenuEntry, ignoreCase = true) }

                // A null or unmatched bottomMenuEntry matches no type, so every button ends up
                // inactive.
                bottomMenuController.buttons.forEach {
                    val type = it.type
                    val v = it.view
                    val tv = it.titleView
                    val iv = it.iconView
                    if (type == bottomMenuItemType) {
                        // Buttons already in the wanted state are skipped, so only changed buttons
                        // get setVisible(animate).
                        if (it.isActive) return@forEach
                        it.isActive = true
                        tv.isSelected = true
                        iv.isSelected = true
                        v.setVisible(it.visible)
                    } else {
                        if (it.isActive.not()) return@forEach
                        it.isActive = false
                        iv.isSelected = false
                        tv.isSelected = false
                        v.setVisible(it.visible)
                    }
                }
            }
            is BurgerMenuScreen -> {
                val drawerLayout = screen.drawerLayout

                if (toolbarConfig.backButtonVisible) {
                    // Back button and menu button never show together. While the back button
                    // shows, the drawer cannot be opened by gesture.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

                    menuButton.setVisible(false)
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

                    menuButton.setVisible(true)
                }

                // Set on every call, whatever the lock mode. The keyboard is hidden before the
                // drawer call.
                menuButton.setOnClickAction {
                    activity.hideKeyboard()

                    drawerLayout.openDrawer(screen.navigationView)
                }
            }
        }
    }

}
