/*
 * Keeps a subclass-supplied list of navigation entries, finds one by nav id or fragment id, and
 * holds a single pending entry with its bundle until an Environment is available to execute it.
 */
package com.welteza.app.ui.mainFlow.navigation

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.mainFlow.navigation.entries.FragmentNavEntry
import com.welteza.app.ui.mainFlow.navigation.entries.NavEntry
import com.welteza.app.uiCore.BaseActivity

abstract class BaseNavigationComponent {

    data class Environment(
            val activity: BaseActivity,
            val controller: NavController,
            val olimpAppEnvironment: OlimpAppEnvironment
    )

    private var currentEntry: NavEntry? = null
    private var currentEntryBundle: Bundle? = null

    fun pendingNavEntry(navEntry: NavEntry?, bundle: Bundle?) {
        currentEntry = navEntry
        currentEntryBundle = bundle
    }

    /**
     * Runs the pending entry at most once, then clears both fields; with nothing pending it only
     * clears them.
     */
    fun executeCurrentNavEntry(environment: Environment) {
        currentEntry?.execute(environment, currentEntryBundle)
        currentEntry = null
        currentEntryBundle = null
    }

    /**
     * find returns the first match, so list order decides which entry wins when ids repeat.
     */
    fun findNavEntryByNavId(@IdRes navId: Int): NavEntry? {
        return entries.find { it.navId == navId }
    }

    fun findNavEntryByFragmentId(fragmentId: Int): NavEntry? {
        return entries.find { it is FragmentNavEntry && it.fragmentId == fragmentId }
    }

    abstract val entries: List<NavEntry>

}
