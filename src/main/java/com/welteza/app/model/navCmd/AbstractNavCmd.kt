/*
 * Base for navigation commands: both final execute entry points first look up a replacement
 * command in the remote emergency settings under emergencyKey. If one is found, they run it
 * instead of the subclass. Otherwise they call executeWithActivity or executeWithFragment, which
 * each subclass implements. Dependencies are read through KoinHelper on every access instead of
 * being stored in fields. Helpers build a web display resolver and find the fragment shown for the
 * current navigation destination.
 */
package com.welteza.app.model.navCmd

import app.actions.WebDisplayResolver
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.model.KoinHelper
import com.welteza.app.uiCore.BaseActivity
import app.impl.WebViewNavHandler
import app.common.util.getFragmentManager
import java.io.Serializable

abstract class AbstractNavCmd : NavCmd, Serializable {

    override fun description(): String? {
        return super.description()
    }

    abstract override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>
    ): Any

    abstract override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>
    ): Any

    /**
     * Recomputed on every read from the remote settings map, so a changed emergency entry takes
     * effect on the next execute call without rebuilding the command.
     */
    private val emergencyNavCmd: NavCmd? get() {
        return remoteSettingsGetter.emergencySettings.emergencies[emergencyKey]
    }

    final override fun execute(activity: Activity?, args: Map<String, Any?>): Any {
        // The replacement gets only the activity; this call's args are not passed on, and
        // executeWithActivity is not reached.
        emergencyNavCmd?.let { return it.execute(activity) }

        return executeWithActivity(activity, args)
    }

    final override fun execute(fragment: Fragment?, args: Map<String, Any?>): Any {
        emergencyNavCmd?.let { return it.execute(fragment) }

        return executeWithFragment(fragment, args)
    }

    /**
     * Key into the emergency settings map; a subclass overrides it to let its command be replaced
     * remotely.
     */
    open val emergencyKey = ""

    val languageSettings get() = KoinHelper.languageSettings
    val remoteSettingsGetter get() = KoinHelper.remoteSettingsGetter
    val logger get() = KoinHelper.logger
    val userRepository get() = KoinHelper.userRepository
    val appReport get() = KoinHelper.appReport

    fun defaultWebDisplayTypeResolver(args: Map<String, Any?>, activity: Activity): WebDisplayResolver {
        // The unchecked cast only changes the static map type; null values in args are not
        // filtered out here.
        @Suppress("UNCHECKED_CAST")
        return WebViewNavHandler(args as Map<String, Any>, logger, activity)
    }

    /**
     * Returns current visible [Fragment] if we can get fragmentClassName from the current navigation destination.
     *
     * Fragments inside a [NavHostFragment] are looked up in its child fragment manager.
     */
    fun getCurrentFragment(activity: Activity): Fragment? {
        // Returns null when the activity is not a BaseActivity or the destination is not
        // fragment-based, but throws when a fragment destination has no class name.
        val navController = (activity as? BaseActivity)?.navController ?: return null
        val currentDestination = navController.currentDestination
        val destination = (currentDestination as? FragmentNavigator.Destination) ?: return null
        val fragmentClassName = destination.className ?: throw IllegalStateException("Fragment class was not set")

        val fragmentManager = getFragmentManager(activity) ?: return null
        val fragments: List<Fragment> = fragmentManager.fragments ?: return null
        for (fragment in fragments) {
            // Fragments are searched one level deep: a NavHostFragment is searched through its
            // child fragments, and any other fragment is compared directly by class name; the
            // first match in list order wins.
            val targetFragment: Fragment? = if (fragment is NavHostFragment) {
                val subFragments = fragment.childFragmentManager.fragments
                subFragments.find { it.javaClass.name == fragmentClassName }
            } else {
                fragment.takeIf { it.javaClass.name == fragmentClassName }
            }
            if (targetFragment != null) return targetFragment
        }
        return null
    }
}
