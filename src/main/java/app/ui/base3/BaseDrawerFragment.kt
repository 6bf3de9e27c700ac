/*
 * Colors the system bars and the screen's own views for fragments hosted next to a drawer,
 * blending from the screen's primary color toward the special theme's dark color as the drawer
 * opens. The drawer listener is attached in onStart and detached in onStop, and each slide event
 * records the offset and starts a new color pass through applyColors. Each pass builds
 * ColorChanger models, runs them, and keeps the returned animators so the next pass or onStop can
 * cancel them. When the binding is created, the toolbar presenter is built, a first color pass
 * runs, and the overlay controller, coupon button and bottom bar of MainActivity are set from the
 * nav bundle.
 */
package app.ui.base3

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.ActivityFragmentManagerHelper
import app.toolbar.BaseToolbar
import app.toolbar.TitleToolbar
import androidx.viewbinding.ViewBinding
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.mainFlow.MainActivity

abstract class BaseDrawerFragment<T : ViewBinding> : BaseFragment<T>() {

    /**
     * Stays true until a binding arrives with no saved state, so the instant paint with the
     * bundle's initial colors runs at most once per instance.
     */
    private var firstBind = true
    private var toolbarPresenter: BaseToolbar? = null

    abstract fun getNavBundle(): MainNavCmdBundle

    abstract fun getViewBackgrounds(
        config: ColorConfig,
        binding: T
    ): List<ColorChanger.Model.ViewBackground>

    abstract fun createPresenter(activity: FragmentActivity, binding: T): BaseToolbar

    open fun getImageViewTints(
        config: ColorConfig,
        binding: T
    ): List<ColorChanger.Model.ImageViewTint> = emptyList()

    /**
     * Animators from the most recent color pass; null when none are running or after they were
     * cancelled.
     */
    private var animators: List<ValueAnimator>? = null
    private fun cancelAnimators() {
        animators?.forEach { it.cancel() }
        animators = null
    }

    private val drawerListener = object : DrawerSlideListener() {
        // Each slide event stores the offset and repaints with the default 250 ms delay.
        override fun onDrawerSlide(drawerView: View, offset: Float) {
            slideOffset = offset
            animateDrawer()
        }
    }

    fun createViewBackgrounds(
        views: Array<View>,
        config: ColorConfig
    ): ArrayList<ColorChanger.Model.ViewBackground> {
        // One background model per view, all set to the config's primary color; capacity is preset
        // to the array size.
        val models = ArrayList<ColorChanger.Model.ViewBackground>(views.size)
        views.forEach {
            models += ColorChanger.Model.ViewBackground(it, config.primaryColor)
        }
        return models
    }

    fun createToolbarPresenter(
        titleTW: TextWrapper,
        activity: Activity,
        toolbarContainer: FrameLayout
    ): TitleToolbar {
        return TitleToolbar(
            titleTW,
            activity,
            toolbarContainer,
            getNavBundle()
        )
    }

    fun animateDrawer(delay: Long = 250) {
        applyColors(delay, null)
    }

    fun applyColors(delay: Long, initialColorConfig: ColorConfig?) {
        // Without a binding, because the view is not created yet or was destroyed, the pass does
        // nothing.
        val binding = binding ?: return
        // An explicit config wins; otherwise the overridable getColorConfig2 supplies it.
        val colorConfig = initialColorConfig ?: getColorConfig2()
        val colorChangerModels = ArrayList<ColorChanger.Model>()
        val overlayValue = drawerListener.slideOffset
        // Exactly 0 (closed) and 1 (open) get fixed bar colors; any offset in between, say 0.4,
        // yields static models carrying offset 0.4 with primaryColor as the start color and the
        // special dark color as the end color.
        colorChangerModels.addAll(
            when (overlayValue) {
                0f -> {
                    listOf(
                        ColorChanger.Model.StatusBar(colorConfig.primaryColor),
                        ColorChanger.Model.NavigationBar(colorConfig.primaryColor)
                    )
                }
                1f -> {
                    listOf(
                        ColorChanger.Model.StatusBar(SpecialTheme.colorConfig.primaryDarkColor),
                        ColorChanger.Model.NavigationBar(SpecialTheme.colorConfig.primaryDarkColor)
                    )
                }
                else -> {
                    listOf(
                        ColorChanger.Model.StatusBarStatic(
                            offset = overlayValue,
                            toColor = SpecialTheme.colorConfig.primaryDarkColor,
                            fromColor = colorConfig.primaryColor
                        ),
                        ColorChanger.Model.NavigationBarStatic(
                            offset = overlayValue,
                            toColor = SpecialTheme.colorConfig.primaryDarkColor,
                            fromColor = colorConfig.primaryColor
                        )
                    )
                }
            }
        )
        colorChangerModels.addAll(getViewBackgrounds(colorConfig, binding))
        colorChangerModels.addAll(getImageViewTints(colorConfig, binding))

        // The new animators are created before the old ones are cancelled and replaced, so only
        // the latest set is tracked.
        val newAnimators = ColorChanger(colorChangerModels, delay).change(this@BaseDrawerFragment)
        cancelAnimators()
        animators = newAnimators
    }

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        activity?.let {
            toolbarPresenter = createPresenter(it, binding)

            // On a fresh start the screen is painted at once in the bundle's initial colors and
            // then animated to the current config; when restoring from saved state or rebinding,
            // it jumps straight to the current colors.
            if (firstBind && savedInstanceState == null) {
                firstBind = false
                applyColors(0, getNavBundle().initialColorConfig)
                animateDrawer()
            } else {
                animateDrawer(0)
            }
        }

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.overlayController?.let { controller ->

                val navigator = getScreen()
                // The overlay controller takes this screen's FAB permission and its screen, and
                // any open navigator is dismissed.
                val enabled = getNavBundle().isFabAllowed

                controller.viewModel.enabledState.value = enabled
                controller.viewModel.screen = navigator
                controller.viewModel.navigator?.onDismiss()
            }
        }

        updateCouponButton()

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.bottomBarController?.let { controller ->

                val enabled = getNavBundle().isNotAuthButtonsAllowed

                // The bottom bar is only redrawn when the bundle's flag differs from its current
                // state.
                if (enabled != controller.isAuthed) {
                    controller.isAuthed = enabled
                    controller.updateVisibility()
                }
            }
        }
    }

    open fun getColorConfig2(): ColorConfig = defaultColorConfig

    protected open fun shouldShowCoupon(): Boolean {
        return getNavBundle().isCouponAllowed
    }

    /**
     * Built on first access; requireActivity throws if the fragment is not attached at that
     * moment.
     */
    val defaultColorConfig: ColorConfig by lazy {
        ColorConfig.createDefault(requireActivity())
    }

    /**
     * Outside MainActivity, or without a back-press handler, this does nothing.
     */
    protected fun updateCouponButton() {
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.backPressHandler?.let {
                it.setExpanded(shouldShowCoupon())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarPresenter = null
    }

    override fun onStart() {
        super.onStart()
        ActivityFragmentManagerHelper.findDrawerLayout(activity)?.addDrawerListener(drawerListener)
    }

    override fun onStop() {
        super.onStop()
        cancelAnimators()
        // Resetting the offset makes the next start color the screen as if the drawer were closed.
        drawerListener.slideOffset = 0f
        ActivityFragmentManagerHelper.findDrawerLayout(activity)?.removeDrawerListener(drawerListener)
    }
}
