/*
 * Declares callbacks for showing a bonus chest opened or closed, plus a helper that walks a
 * fragment tree and gathers every fragment implementing them.
 */
package app.ui.sbaanim

import androidx.fragment.app.Fragment
import com.welteza.app.model.SbaBonusChest

interface ChestListener {

    fun showOpenedChest(sbaBonusChest: SbaBonusChest)

    fun showClosedChest(sbaBonusChest: SbaBonusChest)

    object ChestListenerCollector {
        // Depth-first with the parent first: the fragment itself if it implements ChestListener,
        // then each child's results in the order its childFragmentManager lists them. Items are
        // typed Fragment, so callers must cast.
        fun collectChestListeners(fragment: Fragment): ArrayList<Fragment> {
            val result = arrayListOf<Fragment>()
            if (fragment is ChestListener) {
                result.add(fragment)
            }

            val childFragments = fragment.childFragmentManager.fragments
            childFragments.forEach { childFragment ->
                result.addAll(collectChestListeners(childFragment))
            }

            return result
        }
    }
}
