/*
 * Tab page item that opens the web video fragment for a match video, under the fixed type id
 * -1002.
 */
package tabs.item

import androidx.fragment.app.Fragment
import app.match.videoerror.VideoWebFragment
import video.VideoInfo.MatchVideoInfo
import adapter.PageItem
data class InnerHeaderTabVideoWebPageItem(
    val matchVideoInfo: MatchVideoInfo,
) : PageItem() {

    private val typeId = -1002L

    override fun getTypeId() = typeId

    override fun createFragment(): Fragment = VideoWebFragment.newInstance(matchVideoInfo)
}
