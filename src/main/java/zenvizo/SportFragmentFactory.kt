/*
 * Fixed page entry with a constant negative id that creates the favourite matches loading
 * fragment.
 */
package zenvizo

import androidx.fragment.app.Fragment
import quareNix.FavouriteMatchesLoadingFragment
import adapter.PageItem
object SportFragmentFactory : PageItem() {
    override val id: Long = -80098L

    override fun createFragment(): Fragment {
        return FavouriteMatchesLoadingFragment()
    }

}
