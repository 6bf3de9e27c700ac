/*
 * Drives the bottom app bar: four tab buttons that navigate through a NavController, a per-tab
 * notification dot, and the basket button via BottomMenuBasketComponent. Each MenuButton looks up
 * its views in the activity. A tap either scrolls the current list to the top when its destination
 * is already shown, or returns to or navigates to that destination. selectMenuEntry marks one
 * entry selected and the rest deselected, and a dot is drawn only on unselected buttons. hide,
 * show and forceHide move the bar and lock or unlock the basket button in the same call, so the
 * basket follows the bar.
 */
package com.welteza.app.ui.mainFlow.component

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomappbar.BottomAppBar
import com.welteza.app.R
import com.welteza.app.model.BottomMenuEntry
import com.welteza.app.ui.common.other.ListHolder
import com.welteza.app.ui.mainFlow.MainWithBottomMenuActivity
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.setDebounceOnClickListener

class BottomMenuBottomComponent(
    activity: MainWithBottomMenuActivity,
    private val basketComponent: BottomMenuBasketComponent,
    navController: NavController,
    navHostFragment: NavHostFragment?
) {
    /**
     * One tab: ties a container view to a navigation destination and tracks selection and dot
     * state, so the dot is recomputed whenever either changes.
     */
    private class MenuButton(
        private val navController: NavController,
        private val navHostFragment: NavHostFragment?,
        @IdRes private val fragmentResId: Int,
        val bottomMenuEntry: BottomMenuEntry,
        container: View,
        private val image: ImageView,
        private val label: TextView,
        private val dotView: View? = null
    ) {

        private var dotVisible = false
        private var selected = false

        init {
            container.setDebounceOnClickListener {
                click()
            }
        }

        private fun click() {
            // With no current destination, a tap does nothing.
            val currentDestination = navController.currentDestination ?: return
            if (currentDestination.id == fragmentResId) {
                // Only the first child fragment of the nav host is checked; if the host is null or
                // that fragment is not a ListHolder, the tap is ignored.
                val fragment = navHostFragment?.childFragmentManager
                    ?.fragments?.firstOrNull() as? ListHolder
                fragment?.scrollToTopOfList()
            } else {
                // With inclusive false this returns to an existing copy of the destination on the
                // back stack; only when none is found is the destination navigated to fresh, so an
                // existing entry is reused rather than pushed again.
                val isPop = navController.popBackStack(fragmentResId, false)
                if (!isPop) {
                    navController.navigate(fragmentResId)
                }
            }
        }

        fun dotVisible(visible: Boolean) {
            dotVisible = visible
            changeDotVisibility()
        }

        fun select() {
            selected = true
            image.isSelected = true
            label.isSelected = true

            changeDotVisibility()
        }

        fun deselect() {
            selected = false
            image.isSelected = false
            label.isSelected = false

            changeDotVisibility()
        }

        private fun changeDotVisibility() {
            // A dot shows only on an unselected button whose flag is set; selecting the OTHERS tab
            // hides its dot, and deselecting it brings the dot back if it is still flagged.
            val visible = !selected && dotVisible
            dotView.bindVisibility_2(visible)
        }
    }

    private val bottomAppBar: BottomAppBar = activity.findViewById(R.id.main_with_bottom_menu_appbar)
    private var othersDotVisible = false
    /**
     * selectMenuEntry and dotVisible walk the buttons in this order; only the OTHERS button is
     * given a dot view.
     */
    private val buttons = listOf(
        MenuButton(
            navController,
            navHostFragment,
            R.id.lineSportsFragment,
            BottomMenuEntry.LINE,
            activity.findViewById(R.id.main_with_bottom_menu_button_line),
            activity.findViewById(R.id.main_with_bottom_menu_button_line_icon),
            activity.findViewById(R.id.main_with_bottom_menu_button_line_label)
        ),
        MenuButton(
            navController,
            navHostFragment,
            R.id.liveMatchesFragment,
            BottomMenuEntry.LIVE,
            activity.findViewById(R.id.main_with_bottom_menu_button_live),
            activity.findViewById(R.id.main_with_bottom_menu_button_live_icon),
            activity.findViewById(R.id.main_with_bottom_menu_button_live_label)
        ),
        MenuButton(
            navController,
            navHostFragment,
            R.id.historyFragment,
            BottomMenuEntry.HISTORY,
            activity.findViewById(R.id.main_with_bottom_menu_button_history),
            activity.findViewById(R.id.main_with_bottom_menu_button_history_icon),
            activity.findViewById(R.id.main_with_bottom_menu_button_history_label)
        ),
        MenuButton(
            navController,
            navHostFragment,
            R.id.othersFragment,
            BottomMenuEntry.OTHERS,
            activity.findViewById(R.id.main_with_bottom_menu_button_others),
            activity.findViewById(R.id.main_with_bottom_menu_button_others_icon),
            activity.findViewById(R.id.main_with_bottom_menu_button_others_label),
            activity.findViewById(R.id.main_with_bottom_menu_button_others_dot_view)
        )
    )

    fun selectMenuEntry(bottomMenuEntry: BottomMenuEntry) {
        for (button in buttons) {
            if (button.bottomMenuEntry == bottomMenuEntry) {
                button.select()
            } else {
                button.deselect()
            }
        }
    }

    /**
     * Sets the flag on the named entry and the opposite flag on every other one; for example,
     * dotVisible(true, OTHERS) sets true on OTHERS and false on LINE, LIVE and HISTORY.
     */
    fun dotVisible(visible: Boolean, bottomMenuEntry: BottomMenuEntry) {
        for (button in buttons) {
            if (button.bottomMenuEntry == bottomMenuEntry) {
                button.dotVisible(visible)
            } else {
                button.dotVisible(!visible)
            }
        }
    }

    fun hide() {
        // The hide animation is posted, so it runs later on the UI thread, while the basket lock
        // takes effect right away.
        bottomAppBar.post {
            bottomAppBar.performHide()
        }
        basketComponent.lock()
    }

    fun show() {
        // Visibility is reset to VISIBLE before animating in, which undoes a forceHide that set
        // GONE.
        bottomAppBar.visibility = View.VISIBLE
        bottomAppBar.performShow()
        basketComponent.unlock()
    }

    /**
     * Hides at once without animation; only show brings the bar back, since it resets visibility.
     */
    fun forceHide() {
        bottomAppBar.visibility = View.GONE
        basketComponent.lock()
    }

    fun setOnBasketButtonClickListener(fragmentManager: FragmentManager) {
        basketComponent.setOnBasketButtonClickListener(fragmentManager)
    }
}
