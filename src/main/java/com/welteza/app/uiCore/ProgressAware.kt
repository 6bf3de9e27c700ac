/*
 * Marks screens that can show or hide a progress indicator, and finds such fragments inside a
 * fragment tree.
 */
package com.welteza.app.uiCore

import androidx.fragment.app.Fragment

interface ProgressAware {
    fun setProgressVisible(isVisible: Boolean)

    object FragmentCollector {
        // Walks the tree depth first and adds each parent before its child fragments, so the
        // result is ordered top-down.
        fun collectFragments(fragment: Fragment): ArrayList<Fragment> {
            val list = ArrayList<Fragment>()
            if (fragment is ProgressAware) {
                list.add(fragment)
            }
            fragment.childFragmentManager.fragments.forEach {
                list.addAll(collectFragments(it!!))
            }

            return list
        }
    }
}
