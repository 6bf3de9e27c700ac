package app.elvaLio

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.actions.Logger
import app.databinding.FragmentElvaLioBinding
import app.ui.callbacks2.CouponListener
import com.welteza.app.model.IsMainStake
import com.welteza.app.model.isMainStake
import com.welteza.app.uiCore.widget.VideoStakesView

/**
 * Lays the video stakes over the player: one stakes row at the top (landscape) and one at the
 * bottom (portrait); only the row of the current position shows. Rows slide in and out.
 */
class Emitter(
    binding: FragmentElvaLioBinding,
    private val logger: Logger,
    private val listener: CouponListener,
) {
    enum class Position { TOP, BOTTOM }

    private val context = binding.root.context
    private val topView = VideoStakesView(context, null)
    private val bottomView = VideoStakesView(context, null)
    private var position = Position.BOTTOM
    private var isShown = false

    /** The stakes row of the current position. */
    val targetView: VideoStakesView
        get() = if (position == Position.TOP) topView else bottomView

    init {
        binding.playerView.overlayFrameLayout?.let { overlay ->
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            overlay.addView(topView, FrameLayout.LayoutParams(width, height, Gravity.TOP))
            overlay.addView(bottomView, FrameLayout.LayoutParams(width, height, Gravity.BOTTOM))
        }
        topView.visibility = View.GONE
        bottomView.visibility = View.GONE
    }

    fun setVideoStakesView(viewState: ElvaLioViewState) {
        val stakes = viewState.stakeModels
        val model = VideoStakesView.StakesModel(
            listener = listener,
            stakeChanges = viewState.stakeChanges,
            isMiddleVisible = viewState.hasDraw,
            leftStake = stakes.firstOrNull { it.stake.isMainStake() == IsMainStake.FIRST },
            rightStake = stakes.firstOrNull { it.stake.isMainStake() == IsMainStake.SECOND },
            middleStake = stakes.firstOrNull { it.stake.isMainStake() == IsMainStake.DRAW },
            useRoundedValue = viewState.isFractionalCoefficients,
        )
        topView.model = model
        bottomView.model = model
        setShown(viewState.videoStakesIsVisible, viewState.needVideoStakesAnimateVisibility)
    }

    fun setPosition(position: Position) {
        if (this.position == position) return
        val oldView = targetView
        this.position = position
        logger.logWithTag("video stakes position: $position", "VIDEO_DEBUG_TAG")
        if (!isShown) return
        // The old row fades out at once and the new one slides in; the old row goes at the end.
        ValueAnimator.ofFloat(hiddenOffset(), 0f).apply {
            addUpdateListener(TranslationYUpdateListener(this@Emitter))
            addListener(ShowVideoStakesAnimatorListener(oldView, targetView, View.VISIBLE))
            addListener(HideVideoStakesAnimatorListener(oldView, targetView, View.GONE))
        }.start()
    }

    private fun setShown(shown: Boolean, animate: Boolean) {
        if (isShown == shown) return
        isShown = shown
        val view = targetView
        if (!animate) {
            view.translationY = 0f
            view.visibility = if (shown) View.VISIBLE else View.GONE
            return
        }
        if (shown) {
            view.visibility = View.VISIBLE
            ValueAnimator.ofFloat(hiddenOffset(), 0f).apply {
                addUpdateListener(TranslationYUpdateListener(this@Emitter))
                addListener(FadeInAnimatorListener(view))
            }.start()
        } else {
            ValueAnimator.ofFloat(0f, hiddenOffset()).apply {
                addUpdateListener(TranslationYUpdateListenerAlt(this@Emitter))
                addListener(HideVideoStakesAnimatorListener(view, view, View.GONE))
            }.start()
        }
    }

    /** Out of sight: above the top edge for the top row, below the bottom edge for the bottom row. */
    private fun hiddenOffset(): Float {
        val height = targetView.height.toFloat()
        return if (position == Position.TOP) -height else height
    }
}
