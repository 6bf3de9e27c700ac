/*
 * Updates the action views of menu items in a BurgerMenuActivity's navigation drawer: a dot
 * indicator, a favourite matches counter, and the version row with its update prompt. Each method
 * finds the item by id through the activity's nullable navigationView, menu and actionView chain.
 * If any link is missing, the call does nothing. The class keeps no state, so callers pass the
 * activity and menu item id on every call, and bind can be repeated after the version settings
 * change.
 */
package com.welteza.app.ui.mainFlow.component

import android.view.View
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.remote.model.VersionSettings
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.uiCore.OlimpSuperHackClickListener
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

class BurgerMenuBottomComponent {
    fun setDotVisibility(
        visible: Boolean,
        activity: BurgerMenuActivity,
        menuItemResId: Int,
    ) {
        // The dot view is looked up inside the item's own action view, so the same layout id can
        // repeat across menu items without clashing.
        activity.navigationView?.menu?.findItem(menuItemResId)?.also { menuItem ->
            menuItem.actionView?.also { view ->
                view.findViewById<View?>(R.id.menu_item_dot_view).bindVisibility(visible)
            }
        }
    }

    fun setFavouriteMatchesCount(
        count: Int,
        activity: BurgerMenuActivity,
        menuItemResId: Int
    ) {
        // The count text is always written, but it is visible only when the count is above zero; 0
        // or a negative count hides it.
        activity.navigationView?.menu?.findItem(menuItemResId)?.also { menuItem ->
            menuItem.actionView?.also { actionView ->
                val textView = actionView.findViewById<TextView?>(R.id.menu_item_count_text_view)
                textView.bindText(count.toString())
                textView.bindVisibility(count > 0)
            }
        }
    }

    fun bind(
        activity: BurgerMenuActivity,
        versionSettings: VersionSettings,
        toSecretScreenAction: () -> Unit
    ) {
        // The whole version row's action view gets an OlimpSuperHackClickListener whose action
        // closes the drawer first and then runs toSecretScreenAction.
        activity.navigationView?.also { navigationView ->
            navigationView.menu?.findItem(R.id.nav_version)?.also { menuItem ->
                menuItem.actionView?.also { actionView ->
                    actionView.setOnClickListener(
                        OlimpSuperHackClickListener(
                            action = {
                                activity.closeDrawer()
                                toSecretScreenAction.invoke()
                            }
                        )
                    )

                    val versionLabel = actionView.findViewById<TextView>(R.id.version_label)
                    val versionExistNew = actionView.findViewById<View>(R.id.version_exist_new)
                    val updateButton = actionView.findViewById<View>(R.id.update_button)

                    // The label is the localized "version" string followed by a fixed text after a
                    // space.
                    versionLabel.bindText("${activity.selfActivity.getStringSafety(R.string.version)} 2.13")
                    // Only LATEST hides the new-version marker and the update button; every other
                    // versionInfo value shows both and wires the update command.
                    when (versionSettings.versionInfo) {
                        VersionInfo.LATEST -> {
                            versionLabel.bindVisibility(true)
                            versionExistNew.bindVisibility(false)
                            updateButton.bindVisibility(false)
                        }
                        else -> {
                            versionLabel.bindVisibility(true)
                            versionExistNew.bindVisibility(true)
                            updateButton.bindVisibility(true)
                            updateButton.setDebounceOnClickListener {
                                // Runs UpdateFullNavCmd on the hosting activity with an empty
                                // parameter map.
                                UpdateFullNavCmd().executeWithActivity(activity.selfActivity, emptyMap())
                            }
                        }
                    }
                }
            }
        }
    }
}
