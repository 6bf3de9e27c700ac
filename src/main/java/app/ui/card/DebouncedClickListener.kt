package app.ui.card

import android.animation.AnimatorInflater
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.common.util.vibrate
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.kz.R
import app.ui.callbacks2.AnimationOptionsProvider

/**
 * Click listener with debouncing and animation support.
 * 
 * @param action Lambda that handles the click and returns animation options
 * @param clickView View that receives the animation
 * @param addedLottie LottieAnimationView for lottie animations
 */
class DebouncedClickListener(
    private val action: (view: View) -> AnimationOptionsProvider.AnimationResult,
    private val clickView: AppCompatImageView,
    private val addedLottie: LottieAnimationView
) : View.OnClickListener {

    private var lastClickTime = 0L

    /**
     * elapsedRealtime is monotonic, so wall-clock changes cannot block clicks or let extra ones
     * through.
     */
    override fun onClick(v: View) {
        // Debounce clicks
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) return
        // Only accepted clicks reset the window, so rapid tapping fires at most once per 300 ms.
        lastClickTime = SystemClock.elapsedRealtime()

        val result = action(v)
        applyResult(result)
    }

    /**
     * Apply the animation result to the view.
     */
    fun applyResult(result: AnimationOptionsProvider.AnimationResult) {
        if (result.playLottie) {
            addedLottie.playAnimation()
        }
        if (result.reverseSelected) {
            clickView.isSelected = !clickView.isSelected
        }
        if (result.animate) {
            // Animator failures are swallowed so that vibration below still runs.
            try {
                AnimatorInflater.loadAnimator(clickView.context, R.animator.favourite_action_animator).apply {
                    setTarget(clickView)
                }.start()
            } catch (throwable: Throwable) {
                // Ignore animation errors
            }
        }
        if (result.vibrate) {
            clickView.context.vibrate(1, duration = 20L)
        }
    }
}
