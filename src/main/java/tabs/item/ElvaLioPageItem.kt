/*
 * Tab page item that opens the ElvaLio fragment for a match video, with a fixed negative type id.
 */
package tabs.item

import androidx.fragment.app.Fragment
import app.elvaLio.ElvaLioBundle
import app.elvaLio.ElvaLioFragment
import video.VideoInfo.MatchVideoInfo
import adapter.PageItem
data class ElvaLioPageItem(
    val title: String,
    val isLive: Boolean,
    override val sportId: Long,
    val matchVideoInfo: MatchVideoInfo,
) : PageItem() {

    private val typeId = -1005L

    override fun getTypeId() = typeId

    /**
     * Sets the shared controlsShown flag before creating the fragment; sportId is narrowed with
     * toInt, which keeps only its low 32 bits.
     */
    override fun createFragment(): Fragment {
        val bundle =
            ElvaLioBundle(
                title = title,
                isLive = isLive,
                sportId = sportId.toInt(),
                matchVideoInfo = matchVideoInfo,
            )
        ElvaLioFragment.controlsShown = true
        return ElvaLioFragment.newInstance(bundle)
    }
}
