/*
 * Shows a bonus chest screen whose contents are driven by a view-model state stream. Each emitted
 * state rebinds the action button, chest image, two reward cards, title and star animation, then
 * passes the closed-chest animation state to a shared ChestAnimator. A second stream reports that
 * the chest opened, and the animator then runs a callback that measures the chest image inside the
 * activity's root view and navigates to an animation dialog at that spot. The squash-and-bounce
 * animation is built once per binding, stored on the animator, and cancelled in onDestroy along
 * with the sound player.
 */
package com.welteza.app.ui.sbaFlow.alsaNo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import app.ui.base3.BaseFragment
import alsano.BounceUpdateListener
import app.alsano.ChestAnimator
import app.alsano.ChestClickAction
import app.alsano.ChestViewModel
import alsano.OvershootUpdateListener
import app.alsano.SbaChestFragmentArgs
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.SbaAnimBundle
import com.welteza.app.model.SbaBonusChest
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.SbaAnimDialogNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import databinding.SbaChestBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.sbaanim.ChestListener
import app.ui.sbaanim.DismissListener
import app.ui.support.ToolbarActivityModel
import app.common.util.animateAlpha
import app.common.util.applyVisibility
import com.welteza.app.util.bindText
import app.common.util.sendModelToActivity
import app.common.util.setImageResId
import app.common.util.setOnClickAction
import app.common.util.setScale
import app.common.util.setVisible

/**
 * Also acts as the chest and dismiss listener for the animation dialog, so the dialog can hide and
 * restore this screen's chest image and trigger the opening sound.
 */
class SbaChestFragment : BaseFragment<SbaChestBinding>(), ChestListener, DismissListener {

    /**
     * Created on the first dismiss, reused on later ones, and released in onDestroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val args: SbaChestFragmentArgs by lazy { SbaChestFragmentArgs.fromBundle(requireArguments()) }

    internal val viewModel: ChestViewModel by viewModel { parametersOf(args.sbaChestBundle) }

    /**
     * The chest for the level just finished: it filters the show and hide callbacks and is sent to
     * the dialog.
     */
    private val chest by lazy {
        SbaBonusChest.getByLevelNumber(
            args.sbaChestBundle.previousLevelStaticInfo.levelNumber
        )
    }

    /**
     * Shared by both observers, the swing update listeners and onDestroy, so they all drive the
     * same animator set.
     */
    private val animator = ChestAnimator()

    override fun attachChildControllers() {
        super.attachChildControllers()

        // If liveState is null, nothing is observed and the screen keeps its layout defaults; the
        // binding is read again on each emission because the view may already be gone.
        viewModel.liveState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                val binding = binding
                if (binding != null) {
                    binding.actionButton.bindModel(state.actionButtonState, true)
                    val chestImageResId = state.chestImageResId
                    binding.chestImageView.setImageResId(chestImageResId)
                    binding.leftCard.titleTextView.bindText(state.leftCardState.nameText)
                    binding.leftCard.subtitleTextView.bindText(state.leftCardState.valueText)
                    binding.rightCard.titleTextView.bindText(state.rightCardState.nameText)
                    binding.rightCard.subtitleTextView.bindText(state.rightCardState.valueText)
                    val rightCardVisible = state.rightCardVisible
                    // Visibility follows rightCardVisible while scale follows rightCardShown, so
                    // the card can take up space yet be collapsed to scale 0 until it is revealed.
                    val el = binding.rightCard.rootCard
                    el.setVisible(rightCardVisible)
                    val leftCardShown = state.leftCardShown
                    el.setScale(
                        if (state.rightCardShown) 1f else 0f,
                        if (state.rightCardShown) 1f else 0f
                    )

                    // 1f shows the card at full size; 0f collapses it to a point, matching the
                    // right card's handling.
                    val leftCardScale = if (leftCardShown) 1f else 0f
                    val leftCardScaleY = if (leftCardShown) 1f else 0f

                    binding.leftCard.rootCard.setScale(
                        leftCardScale,
                        leftCardScaleY,
                    )
                    binding.titleTextView.bindText(state.levelTitleText)

                    binding.starsLottieView.animateAlpha(
                        if (state.lottieStarsShown) 1f else 0f,
                    )

                    // Handed over after all views are bound, so any animation it starts works on
                    // the current image and cards.
                    val animState = state.closedChestAnimState
                    animator.handleAnimationState(animState)
                }
            }
        }

        viewModel.openedChestView?.observe(viewLifecycleOwner) { chest ->
            if (chest != null) {
                // Navigation is deferred to the animator callback; the dialog gets this screen's
                // level chest, not the emitted value.
                animator.handleOpenedChest {

                    val value = this.chest

                    val binding = binding
                    if (binding != null) {

                        val activity = activity

                        // Without a view with this id in the host activity, no position can be
                        // computed and no dialog opens.
                        val view = activity?.findViewById<ViewGroup>(R.id.root)
                        if (view != null) {

                            // getDrawingRect gives the image's bounds in its own coordinates;
                            // offsetDescendantRectToMyCoords adds each parent's offset. For
                            // example, an image at left 16 inside a container at left 24 yields
                            // left 40 in root coordinates.
                            val drawingRect = Rect()

                            binding.chestImageView.getDrawingRect(drawingRect)

                            view.offsetDescendantRectToMyCoords(
                                binding.chestImageView,
                                drawingRect
                            )

                            SbaAnimDialogNavCmd(SbaAnimBundle(drawingRect.top, drawingRect.left, value))
                                .execute(this@SbaChestFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: SbaChestBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                EmptyTextWrapper,
                leftAction = ToolbarActivityModel.LeftAction.DEFAULT
            )
        )

        // Phase one runs for 300 ms: the image grows taller and narrower (scaleY 1 to 1.1, scaleX
        // 1 to 0.9) with overshoot while the swing value goes from 0 to 10. Phase two runs for 800
        // ms and bounces every value back.
        val imageView = binding.chestImageView

        // Создаем аниматоры для эффекта пружины
        val swingAnimator = ValueAnimator.ofFloat(0f, 10f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
            addUpdateListener(OvershootUpdateListener(animator, imageView))
        }

        val scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.1f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
        }

        val scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.9f).apply {
            duration = 300
            interpolator = OvershootInterpolator()
        }

        val animatorSet = AnimatorSet().apply {
            play(swingAnimator).with(scaleYAnimator).with(scaleXAnimator)
        }

        // Обратные анимации для возврата к исходному состоянию
        val reverseSwingAnimator = ValueAnimator.ofFloat(10f, 0f).apply {
            duration = 800
            interpolator = BounceInterpolator()
            addUpdateListener(BounceUpdateListener(animator, imageView))
        }

        val reverseScaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1.1f, 1f).apply {
            duration = 800
            interpolator = BounceInterpolator()
        }

        val reverseScaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 0.9f, 1f).apply {
            duration = 800
            interpolator = BounceInterpolator()
        }

        val animatorSet2 = AnimatorSet().apply {
            play(reverseSwingAnimator).with(reverseScaleYAnimator).with(reverseScaleXAnimator)
        }

        // Собираем последовательность анимаций
        val set = AnimatorSet().apply {
            play(animatorSet2).after(animatorSet) // animatorSet2 начнется после завершения animatorSet
        }

        // Only stored here; the animator starts it when the state calls for it, and onDestroy
        // cancels it.
        animator.animatorSet = set

        binding.actionButton.setOnClickAction(ChestClickAction(this))
    }

    // by viewModel
    override fun createRootController(): ChestViewModel = viewModel

    /**
     * INVISIBLE keeps the image's space in the layout.
     */
    override fun showOpenedChest(chest: SbaBonusChest) {
        if (this.chest != chest) return

        applyVisibility(View.INVISIBLE, binding?.chestImageView)
    }

    /**
     * A back press on a screen opened as root ends the auth flow and consumes the key; otherwise
     * default handling applies.
     */
    override fun isKeyConsumed(): Boolean {
        if (args.asRoot) {
            AuthFinishNavCmd.execute(this)
            return true
        }
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SbaChestBinding {
        return SbaChestBinding.inflate(inflater, container, false)
    }

    /**
     * Marks the chest opened in the view model before making the image visible again.
     */
    override fun showClosedChest(chest: SbaBonusChest) {
        if (this.chest != chest) return
        viewModel.setChestOpened()
        applyVisibility(View.VISIBLE, binding?.chestImageView)
    }

    override fun getScreen(): Screen =
        OtherScreens.SBA_CHEST

    /**
     * Cancelled and cleared so that no running animation updates the image after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        val animatorSet = animator.animatorSet
        animatorSet?.cancel()
        animator.animatorSet = null

        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDismiss() {
        // MediaPlayer.create returns null when the sound cannot be loaded, and the safe call then
        // skips playback.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.open_chest_sound)
        }

        mediaPlayer?.start()
    }
}
