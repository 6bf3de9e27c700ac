/*
 * Cross-fades the match toolbar as the app bar collapses. The names-and-scores container's alpha
 * follows the collapsed fraction, and the sport name gets the complement.
 */
package app.welnorix

import app.common.util.animateAlpha
import app.common.util.applyAlpha
import com.google.android.material.appbar.AppBarLayout
import com.welteza.app.ui.welnoRix.MatchFragment

class AppBarOffsetListener(private val matchFragment: MatchFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        with(this.matchFragment) {
            val offsetY = appBarLayout.totalScrollRange.toFloat()
            val scrollY = Math.abs(verticalOffset.toFloat())
            // Collapsed fraction, 0 when expanded and 1 at the full range. For example, offset -75
            // with range 300 gives 0.25. A zero range gives null, which is treated as 1 below.
            val alpha = if (offsetY == 0f) null else scrollY / offsetY

            this.matchToolbar?.apply {
                val fg = alpha ?: 1f
                val bg = 1 - fg

                if (!isExpanded) {
                    // When isFavourite is set, it is reset and this one change is animated with
                    // force. Later offsets apply the alpha directly.
                    if (isFavourite) {
                        isFavourite = false
                        this.namesAndScoresContainer.animateAlpha(fg, force = true)
                        this.sportNameTextView.animateAlpha(bg, force = true)
                    } else {
                        this.namesAndScoresContainer.applyAlpha(fg)
                        this.sportNameTextView.applyAlpha(bg)
                    }
                }
            }
        }
    }
}
