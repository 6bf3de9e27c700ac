/*
 * Inflates a toolbar layout into a container and wires its optional back and support buttons from
 * a ToolbarConfig. Back pops the navigation back stack when the activity is a NavControllerHolder.
 * Otherwise, or when nothing was popped, it falls back to the activity's back handling. Support
 * runs SupportNavCmd. Subclasses override onBackPressed to consume back presses.
 */
package com.welteza.app.ui.common.toolbars

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.ui.common.other.NavControllerHolder
import com.welteza.app.util.bindVisibility
import app.common.util.hideKeyboard
import com.welteza.app.util.setDebounceOnClickListener

abstract class BaseToolbar(
    protected val toolbarConfig: ToolbarConfig,
    protected val activity: Activity,
    protected val toolbarContainer: ViewGroup,
    private val layoutResId: Int,
) {

    val backButton: View?
    protected val supportButton: View?

    init {
        // Inflating with attachToRoot false and then adding the view lets it take layout params
        // from the container.
        val mainView = LayoutInflater.from(activity).inflate(
            layoutResId,
            toolbarContainer,
            false
        )
        toolbarContainer.addView(mainView)

        // Both lookups search the whole container, so either button is null when the layout lacks
        // that id.
        backButton = toolbarContainer.findViewById(R.id.back_button)
        supportButton = toolbarContainer.findViewById(R.id.support_button)

        backButton.setDebounceOnClickListener {
            activity.hideKeyboard()

            val isNavigation = activity is NavControllerHolder

            if (isNavigation) {
                val navController = (activity as NavControllerHolder).navController
                // A null navController counts as nothing popped.
                val isPoppedBackStack = navController?.popBackStack() ?: false

                if (!isPoppedBackStack) { // если достигли верха стека, то выходим из активити
                    activity.onBackPressed()
                }
            } else {
                activity.onBackPressed()
            }
        }

        supportButton.setDebounceOnClickListener {
            SupportNavCmd().executeWithActivity(activity)
        }

        backButton.bindVisibility(toolbarConfig.backButtonVisible)
        supportButton.bindVisibility(toolbarConfig.supportButtonVisible)
    }

    open fun onBackPressed(): Boolean {
        // return true if it consume this back press
        return false
    }
}
