package app.ui.lansaVo

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.NavCmd
import app.binding.LoadingStateBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.actions.Logger
import app.ui.player.AnchoredPopup
import lansavo.FastBetViewModel
import app.common.util.ViewUtils
import app.common.util.resolveThemeAttrResourceId
import app.common.util.setOnClickAction

/**
 * Creates the popup when state turns visible and drops view references when it is hidden. It runs
 * a coroutine while state is active.
 */
class FastBetController(
    private val logger: Logger,
    private val activity: AppCompatActivity,
    private val viewModel: FastBetViewModel
) {

    /**
     * Last applied state.active. Null makes the first state always count as a change.
     */
    private var visible: Boolean? = null
    private var binding: LoadingStateBinding? = null
    private var popup: AnchoredPopup? = null
    /**
     * Last shown state per view. A missing entry means hidden, so setViewShown fades only on
     * change.
     */
    private val visibilityMap = hashMapOf<View, Boolean>()
    /**
     * Cached so the animation is not reloaded and max progress is not reset on every state.
     */
    private var animationRes: Int? = null
    private var progress: Float? = null
    private var job: Job? = null
    private var navCmd: NavCmd? = null

    init {
        viewModel.state.observe(activity) { state ->
            val popup = popup
            if (state.visible) {
                when (popup) {
                    // A new popup is built only when none exists; later visible states reuse it.
                    null -> {
                        popup?.dismiss()
                        this@FastBetController.popup = null
                        val contentView = LayoutInflater.from(activity)
                            .inflate(R.layout.component_fast_bet, null)
                        LoadingStateBinding.bind(contentView).run {
                            binding = this
                            // Taps on the content are consumed so they do not reach the popup's
                            // tap action; the footer is the close button.
                            contentLayout.setOnClickAction { }
                            footerText.setOnClickAction { this@FastBetController.popup?.dismiss() }
                        }
                        AnchoredPopup(
                            AnchoredPopup.Builder(contentView).apply {
                                dismissOnTap = true
                                autoHide = false
                                onTap = { viewModel.onTap(navCmd) }
                                onDismiss = { viewModel.onDismissed() }
                            }
                        ).run {
                            this@FastBetController.popup = this
                            // Showing is posted to the root view rather than done inline, so it
                            // runs on a later main-thread pass.
                            val rootView = activity.window.decorView.rootView
                            rootView.post { show(rootView) }
                        }
                    }

                    else -> {
                        // A popup that exists but is not showing is shown again the same posted
                        // way.
                        if (!popup.window.isShowing) {
                            val rootView = activity.window.decorView.rootView
                            rootView.post { popup.show(rootView) }
                        }
                    }
                }
            } else {
                if (popup != null && popup.window.isShowing) {
                    popup.dismiss()
                }
                this@FastBetController.popup = null
                // With binding cleared, the view updates below are skipped until a binding is set
                // again. Clearing the caches makes setViewShown and the lottie checks reapply
                // everything.
                binding = null
                visibilityMap.clear()
                animationRes = null
                progress = null
            }

            // The job restarts only when state.active flips; repeated active states leave the
            // running coroutine alone.
            if (visible != state.active) {
                visible = state.active
                // Cancel before launch so at most one coroutine from here runs at a time.
                job?.cancel()
                if (state.active) {
                    // Only logs: the countdown runs on to the bet by itself, and onShown (the
                    // stake screen's close) would stop it at its first tick.
                    job = activity.lifecycleScope.launch {
                        logger.logWithTag("Fast bet countdown shown", "FAST_BET_TAG")
                    }
                }
            }

            binding?.run {
                contentLayout.context?.let { context ->
                    this@FastBetController.navCmd = state.navCmd
                    ViewUtils.setBackground(contentLayout, state.backgroundRes)
                    ViewUtils.setMarginBottom(
                        contentLayout,
                        context.resources.getDimensionPixelSize(state.marginRes)
                    )
                    setViewShown(progressBar, state.loadingShown)
                    setViewShown(progressIndicator, state.progressShown)
                    // The lightning icon shows only while the bar is shown and progress is above
                    // 3.
                    setViewShown(iconImage, state.progressShown && state.progress > 3)
                    ViewUtils.setTextWrapper(titleText, state.footerText)
                    ViewUtils.setTextWrapper(messageText, state.messageText)
                    footerText.run {
                        ViewUtils.setActivated(this, state.titleVisible)
                        ViewUtils.setVisible(this, state.titleVisible)
                    }
                    // Progress is set only on change and without animation.
                    if (state.progress != progressIndicator.progress) {
                        progressIndicator.setProgressCompat(state.progress, false)
                    }
                    lottieView.run {
                        val lottieRes = this.context.resolveThemeAttrResourceId(state.animationAttr)
                        // The animation is reloaded only when the resolved resource changes. An
                        // unresolved attribute (null) just cancels the current one.
                        if (this@FastBetController.animationRes != lottieRes) {
                            this@FastBetController.animationRes = lottieRes
                            cancelAnimation()
                            if (lottieRes != null) {
                                setAnimation(lottieRes)
                            }
                        }
                        if (this@FastBetController.progress != state.maxProgress) {
                            this@FastBetController.progress = state.maxProgress
                            setMaxProgress(state.maxProgress)
                        }
                        val visible = setViewShown(lottieView, state.animateLottie)
                        // setViewShown returns true only on a change, so playback starts once when
                        // the lottie turns from hidden to shown, not on every state.
                        if (visible && state.animateLottie) {
                            activity.lifecycleScope.launch {
                                lottieView.playAnimation()
                            }
                        }
                    }
                }
            }
        }
    }

    // Fades the view in or out when its shown state changes; returns whether it changed
    private fun setViewShown(view: View, visible: Boolean): Boolean {
        // Example: a view absent from the map counts as hidden. setViewShown(v, false) does
        // nothing and returns false, while setViewShown(v, true) fades it in over 150 ms and
        // returns true.
        return if ((visibilityMap[view] ?: false) != visible) {
            visibilityMap[view] = visible
            view.animate()
                .alpha(if (visible) 1f else 0f)
                .setDuration(150)
                .start()
            true
        } else {
            false
        }
    }
}
