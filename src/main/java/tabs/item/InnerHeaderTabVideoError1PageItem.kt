/*
 * Tab page item that builds the first video error fragment from error dialog parameters, under the
 * fixed type id -1111.
 */
package tabs.item

import androidx.fragment.app.Fragment
import app.match.videoerror.InnerHeaderTabVideoError1Fragment
import actions.ErrorDialogParams
import adapter.PageItem
class InnerHeaderTabVideoError1PageItem(
    val errorViewState: ErrorDialogParams,
) : PageItem() {

    private val typeId = -1111L

    override fun getTypeId() = typeId

    override fun createFragment(): Fragment = InnerHeaderTabVideoError1Fragment.newInstance(errorViewState)
}
