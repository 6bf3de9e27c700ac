package animation

import android.view.View
import android.view.ViewGroup
import app.common.util.animateChanges
import app.common.util.animateIn

object AnimationUtils {

    /** Fades the view in, for content shown again after a state change. */
    fun animateShow(view: View?) = view.animateIn()

    /** The layout change just made inside the group (views shown or hidden) is animated. */
    fun playShowAnimation(view: ViewGroup?) = view.animateChanges()

    /** The next layout change inside the group (views shown or hidden) is animated. */
    fun animateLayoutChanges(view: ViewGroup?, duration: Long) = view.animateChanges(duration)

    /** The next layout change inside the group is animated with the default duration. */
    fun doOnLayoutTransition(view: ViewGroup?) = view.animateChanges()

    /**
     * Grows the view by 5% and back, 150 ms each way, to show that its content has changed.
     */
    fun pulse(view: View) {
        view.animate().cancel()
        view.animate()
            .scaleX(1.05f)
            .scaleY(1.05f)
            .setDuration(150L)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
            }
            .start()
    }
}
