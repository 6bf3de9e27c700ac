/*
 * Builds a results toolbar that switches between a title row and an inline search field. The
 * search button and navigateBack both change searchActive and then call updateSearchState. That
 * method sets the keyboard, the visibility of each toolbar control and the host screen's menu to
 * match. Closing search restores the back and support buttons and the menu from
 * mainNavCmdBundle.toolbarConfig, and every switch clears the query.
 */
package app.toolbar

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.kz.R
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.SearchView2
import app.mainFlow.BurgerMenuScreen
import app.mainFlow.MainBottomMenuScreen
import app.common.util.AndroidUtils
import app.common.util.ViewUtils
import app.common.util.setOnClickAction

class SearchToggleToolbar(
    activity: FragmentActivity,
    toolbarContainer: FrameLayout,
    mainNavCmdBundle: MainNavCmdBundle
) : BaseToolbar(
    R.layout.toolbar_results, activity, toolbarContainer,
    mainNavCmdBundle
) {
    /**
     * Starts false, so the toolbar first appears in title mode. Change it only together with a
     * call to updateSearchState, or the views will not match it.
     */
    var searchActive: Boolean = false

    val searchView: SearchView2 = toolbarContainer.findViewById(R.id.search_view)
    val calendarButton: ImageView = toolbarContainer.findViewById(R.id.calendar_button)
    val menuButton: View? = toolbarContainer.findViewById(R.id.menu_button)
    val searchButton: View = toolbarContainer.findViewById(R.id.search_button)
    val titleView: TextView = toolbarContainer.findViewById(R.id.title_text_view)

    init {
        searchButton.setOnClickAction {
            // Toggle, then redraw: a tap while closed opens search, and a tap while open closes
            // it.
            searchActive = !searchActive
            updateSearchState()
        }

        ToolbarUtils.applyToolbarConfig(false, activity, menuButton, mainNavCmdBundle)
    }

    /**
     * Uses the first back press to close an open search. Only when search is already closed does
     * the superclass navigate back.
     */
    override fun navigateBack() {
        if (searchActive) {
            searchActive = false
            updateSearchState()
        } else {
            super.navigateBack()
        }
    }

    fun updateSearchState() {
        // Null when another activity hosts the toolbar; both when blocks below then match nothing,
        // and the menu is left untouched.
        val mainActivity = activity as? MainActivity

        if (searchActive) {
            // Cleared on opening, so a reopened search never starts with the previous query.
            searchView.setQuery(null)
            searchView.binding.apply {
                inputField.requestFocus()
                AndroidUtils.showKeyboard(inputField)
            }

            ViewUtils.setVisible(searchView, true)
            ViewUtils.setVisible(backButton, true)
            ViewUtils.setVisible(searchButton, false)
            ViewUtils.setVisible(supportButton, false)
            ViewUtils.setVisible(calendarButton, false)
            ViewUtils.setVisible(titleView, false)
            // Only bottom-menu and burger-menu hosts are adjusted; other uiDelegate types fall
            // through unchanged.
            when (val child = mainActivity?.uiDelegate) {
                is MainBottomMenuScreen -> {
                    child.bottomMenuController.postLayout()
                }
                is BurgerMenuScreen -> {
                    child.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    ViewUtils.setVisible(menuButton, false)
                }
            }
        } else {
            searchView.setQuery(null)
            searchView.binding.apply {
                inputField.clearFocus()
                AndroidUtils.hideKeyboardForView(inputField)
            }

            ViewUtils.setVisible(searchView, false)
            // Back and support buttons return to the screen's configured visibility, while the
            // search button, calendar and title are always shown again.
            ViewUtils.setVisible(backButton, mainNavCmdBundle.toolbarConfig.backButtonVisible)
            ViewUtils.setVisible(searchButton, true)
            ViewUtils.setVisible(supportButton, mainNavCmdBundle.toolbarConfig.supportButtonVisible)
            ViewUtils.setVisible(calendarButton, true)
            ViewUtils.setVisible(titleView, true)
            when (val child = mainActivity?.uiDelegate) {
                is MainBottomMenuScreen -> {
                    val bottomMenuController = child.bottomMenuController
                    // If the config hides the bottom menu, it only gets postLayout; otherwise it
                    // is shown again.
                    if (mainNavCmdBundle.toolbarConfig.menuBottomHidden) {
                        bottomMenuController.postLayout()
                    } else {
                        // Deferred until the menu view has been laid out
                        bottomMenuController.bottomAppBar.post(bottomMenuController::show)
                    }
                }
                is BurgerMenuScreen -> {
                    val drawerLayout = child.drawerLayout
                    // With a back button, the drawer stays locked and the menu button hidden;
                    // without one, the drawer unlocks and the menu button returns.
                    if (mainNavCmdBundle.toolbarConfig.backButtonVisible) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                        ViewUtils.setVisible(menuButton, false)
                    } else {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                        ViewUtils.setVisible(menuButton, true)
                    }
                }
            }

        }

    }
}
