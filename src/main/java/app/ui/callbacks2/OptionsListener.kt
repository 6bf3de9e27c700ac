/*
 * Receives changed animation options and collects the fragments that implement this callback.
 */
package app.ui.callbacks2

import androidx.fragment.app.Fragment

interface OptionsListener {

    fun onAnimationOptionsChanged(result: AnimationOptionsProvider.Result)

    object Listeners {
        // Walks the fragment tree depth first, listing a parent before its children. Non-listeners
        // are skipped, but their children are still searched.
        fun collectFragmentListeners(rootFragment: Fragment): ArrayList<Fragment> {
            val listeners = arrayListOf<Fragment>()

            if (rootFragment is OptionsListener) listeners += rootFragment

            rootFragment.childFragmentManager.fragments.forEach {
                listeners += collectFragmentListeners(it)
            }

            return listeners
        }
    }
}
