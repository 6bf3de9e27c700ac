/*
 * Base for commands that show a popup window inside a BaseActivity. Both framework entry points
 * are final and lead into the subclass's execute. They return false without calling it when the
 * activity is missing or is not a BaseActivity. getCurrentToolbarHeight gives subclasses a
 * vertical offset taken from the current fragment's toolbar.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import app.ui.base3.BaseFragment
import com.welteza.app.uiCore.BaseActivity

abstract class PopupWindowNavCmd : AbstractNavCmd() {
    abstract fun execute(args: Args, baseActivity: BaseActivity)

    override val zone: Zone = Zone.NOT_AUTH

    final override fun executeWithActivity(activity: Activity?, args: Args): Any {
        val baseActivity = activity as? BaseActivity ?: return false
        execute(args, baseActivity)
        return true
    }

    final override fun executeWithFragment(fragment: Fragment?, args: Args): Any {
        return executeWithActivity(fragment?.activity, args)
    }

    // Bottom edge of the visible toolbar on screen, or 0 when there is none
    fun getCurrentToolbarHeight(baseActivity: BaseActivity): Int {
        val currentFragment = getCurrentFragment(baseActivity)

        // Only a BaseFragment whose binding contains a toolbar_container that is VISIBLE counts.
        // Any other case gives 0.
        val containerView = (currentFragment as? BaseFragment<*>)?.binding?.root?.findViewById<View>(R.id.toolbar_container)?.takeIf { it.visibility == View.VISIBLE }

        return if (containerView != null) {
            val location = IntArray(2)
            containerView.getLocationOnScreen(location)

            // location[1] is the top on screen, so a toolbar at y = 80 with a height of 56 gives
            // 136.
            val toolbarBottom = location[1] + containerView.height

            toolbarBottom
        } else {
            0
        }
    }



}
