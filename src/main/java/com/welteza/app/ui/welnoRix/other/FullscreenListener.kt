/*
 * Contract for switching between normal, fullscreen and forced fullscreen modes. Two companion
 * helpers find an implementer: one checks the fragment's host activity and then its parent
 * fragment, the other searches the fragments held by a manager.
 */
package com.welteza.app.ui.welnoRix.other

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface FullscreenListener {
    fun makeFullscreen()
    fun makeNotFullscreen()
    fun makeForceFullscreen()

    companion object {
        fun findInParents(fragment: Fragment): FullscreenListener?  {
            // The activity is checked before the parent fragment, so when both implement the
            // interface the activity is returned.
            val listenerInActivity = fragment.activity as? FullscreenListener
            if (listenerInActivity != null) return listenerInActivity

            val listenerInParent = fragment.parentFragment as? FullscreenListener
            if (listenerInParent != null) return listenerInParent

            return null
        }

        /**
         * [fragmentManager] - фрагмент менеджер, в котором будем искать [FullscreenListener]
         * */
        fun findInChildren(
            fragmentManager: FragmentManager
        ) : FullscreenListener? {
            // Returns the first fragment in the manager's list that implements the interface, or
            // null when none does or the list is empty.
            return fragmentManager.fragments.firstOrNull { fragment ->
                fragment is FullscreenListener
            } as? FullscreenListener
        }
    }
}
