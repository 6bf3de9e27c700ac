package com.welteza.app.ui.mainFlow.navigation.entries

import android.os.Bundle
import com.welteza.app.ui.mainFlow.navigation.BaseNavigationComponent

/** [entryArgs]: the arguments the entry opens its fragment with when it is handed none. */
abstract class FragmentNavEntry(navId: Int, val fragmentId: Int, private val entryArgs: Bundle? = null) : NavEntry(navId) {
    /**
     * The override is final, so every fragment entry navigates the same way.
     */
    final override fun execute(environment: BaseNavigationComponent.Environment, args: Bundle?) {
        with(environment) {
            when (controller.currentDestination?.id) {
                // With no current destination, or when this fragment is already showing, nothing
                // happens, so reselecting never stacks a duplicate.
                null, fragmentId -> Unit
                // returns to the fragment if it is in the back stack, otherwise opens it
                else -> if (controller.popBackStack(fragmentId, false)
                        .not()
                ) controller.navigate(fragmentId, args ?: entryArgs)
            }
        }
    }
}
