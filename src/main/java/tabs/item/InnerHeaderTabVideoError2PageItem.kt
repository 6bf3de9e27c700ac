/*
 * Tab page item that builds the second video error fragment from a video error info, with the
 * fixed type id -1112.
 */
package tabs.item

import androidx.fragment.app.Fragment
import app.match.videoerror.InnerHeaderTabVideoError2Fragment
import video.VideoInfo
import adapter.PageItem
class InnerHeaderTabVideoError2PageItem(
    val error: VideoInfo.ErrorInfo,
) : PageItem() {

    private val typeId = -1112L

    override fun getTypeId() = typeId

    override fun createFragment(): Fragment = InnerHeaderTabVideoError2Fragment.newInstance(error)
}
