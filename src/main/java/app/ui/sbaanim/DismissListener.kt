/*
 * Declares a dismissal callback and a recursive collector that gathers every fragment in a tree
 * implementing it.
 */
package app.ui.sbaanim

import androidx.fragment.app.Fragment

interface DismissListener {

    fun onDismiss()

    object DismissListenerCollector {
        // Returns the fragment itself if it implements DismissListener, followed by matches from
        // its children, recursively. Items are typed Fragment, so callers must cast.
        fun collectDismissListeners(fragment: Fragment): ArrayList<Fragment> {
            val result = arrayListOf<Fragment>()
            if (fragment is DismissListener) {
                result.add(fragment)
            }

            val childFragments = fragment.childFragmentManager.fragments
            childFragments.forEach { childFragment ->
                result.addAll(collectDismissListeners(childFragment))
            }

            return result
        }
    }
}
