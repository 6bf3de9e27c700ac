/*
 * Once the list stops scrolling, plays the fragment's animation on the holder it picks as
 * animatable; other scroll states are ignored.
 */
package app.briremex

import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.brireMexFlow.BrireMexFragment

class MatchesScrollListener(private val fragment: BrireMexFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // A null holder skips the animation.
                fragment.findAnimatableHolder()?.let { holder ->
                    fragment.playHolderAnimation(holder)
                }
            }
        }
    }
}
