package app.transactions.view

import android.animation.ValueAnimator
import app.binding.LottieTextBinding
import com.welteza.app.uiCore.widget.NotAuthButtons

// type 0 moves the binding's animation view horizontally, any other type moves the buttons vertically
class TranslationUpdateListener(private val type: Int, private val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // animatedValue is cast to Float, so this suits only float animators, and target must
            // match type or the cast throws.
            0 -> (target as LottieTextBinding).animationView.translationX = animation.animatedValue as Float
            else -> (target as NotAuthButtons).translationY = animation.animatedValue as Float
        }
    }
}
