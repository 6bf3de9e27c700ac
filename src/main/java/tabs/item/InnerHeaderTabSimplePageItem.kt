/*
 * Singleton tab page item with a fixed type id; each createFragment call returns a new
 * LoadTabFragment.
 */
package tabs.item

import androidx.fragment.app.Fragment
import app.match.videoerror.LoadTabFragment
import adapter.PageItem
object InnerHeaderTabSimplePageItem : PageItem() {

    private const val typeId = -1003L

    override fun getTypeId() = typeId

    override fun createFragment(): Fragment = LoadTabFragment()
}
