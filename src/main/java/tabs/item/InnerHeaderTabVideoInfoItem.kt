/*
 * Tab page item showing a video info fragment for a string resource, with two shared instances for
 * its standard messages.
 */
package tabs.item

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.match.videoerror.VideoInfoFragment
import com.welteza.app.kz.R
import adapter.PageItem
data class InnerHeaderTabVideoInfoItem(
    @StringRes val messageResId: Int,
) : PageItem() {

    /**
     * The resource id doubles as the type id, so the two companion items get distinct ids.
     */
    private val typeId: Long = messageResId.toLong()

    override fun getTypeId() = typeId

    override fun createFragment(): Fragment = VideoInfoFragment().apply {
        arguments = bundleOf("message_res_id" to messageResId)
    }

    companion object {
        @JvmField
        val willBeItem = InnerHeaderTabVideoInfoItem(R.string.page_video_will_be_message)

        @JvmField
        val doesNotExistItem = InnerHeaderTabVideoInfoItem(R.string.page_video_does_not_exist_message)
    }
}
