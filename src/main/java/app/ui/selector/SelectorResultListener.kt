/*
 * A callback for selector results, with a helper that gathers every listener in a fragment
 * subtree, parent first and then each child in turn.
 */
package app.ui.selector

import androidx.fragment.app.Fragment

interface SelectorResultListener {

    fun onResult(value: Any?, selectorBundle: SelectorBundle)

    object ListenerCollector {

        fun collectListeners(fragment: Fragment): ArrayList<SelectorResultListener> {
            val result = arrayListOf<SelectorResultListener>()
            if (fragment is SelectorResultListener) {
                result.add(fragment)
            }
            // The recursion stops at fragments that have no children.
            val children = fragment.childFragmentManager.fragments
            for (child in children) {
                result.addAll(collectListeners(child))
            }
            return result
        }
    }
}
