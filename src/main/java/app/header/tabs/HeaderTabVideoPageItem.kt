package app.header.tabs

import adapter.PageItem
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.headertab.HeaderTabVideoFragment
import com.welteza.app.model.MatchVideoIdCheck

/**
 * The match header's video tab; isOnNow tells a running video from one only announced by match id.
 */
data class HeaderTabVideoPageItem(
    val check: MatchVideoIdCheck,
    val headerSportId: Int,
    val isOnNow: Boolean,
    val matchName: String,
) : PageItem() {

    override fun getTypeId(): Long = check.matchId

    override fun createFragment(): Fragment = HeaderTabVideoFragment().apply {
        arguments = bundleOf(
            "sportId" to headerSportId,
            "check" to check,
            "matchName" to matchName,
        )
    }
}
