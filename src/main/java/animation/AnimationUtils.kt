package animation

import android.view.View

object AnimationUtils {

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
