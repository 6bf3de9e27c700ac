/*
 * Tab page item showing a need-auth fragment, with its message passed in the arguments bundle.
 */
package tabs.item

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.match.videoerror.NeedAuthTabFragment
import com.welteza.app.model.textWrapper.TextWrapper
import adapter.PageItem
data class InnerHeaderTabNeedAuthPageItem(
    val message: TextWrapper,
) : PageItem() {

    /**
     * Equal messages share a type id, and a hash of 0 gives 0.
     */
    override fun getTypeId() = message.hashCode() * -1001L

    override fun createFragment(): Fragment = NeedAuthTabFragment().apply {
        arguments = bundleOf("InnerHeaderTabNeedAuthFragment_message" to message)
    }
}
