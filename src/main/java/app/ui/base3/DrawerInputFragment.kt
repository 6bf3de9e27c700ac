/*
 * Adds drawer-aware theme colors and main-screen chrome setup to the input fragment base. On each
 * binding it builds the toolbar, colors the status bar, navigation bar and view backgrounds, and
 * updates the MainActivity overlay, back-press handler and bottom bar. While the fragment is
 * started, a drawer listener records the slide offset and recolors on every slide, so the bars
 * move toward the special theme's dark color as the drawer opens. Running color animators are kept
 * so that a new change or onStop can cancel them.
 */
package app.ui.base3

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.common.util.findDrawerLayout
import app.toolbar.BaseToolbar
import app.toolbar.TitleToolbar
import app.ui.input2.ValidatedInputs
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.ui.mainFlow.MainActivity

abstract class DrawerInputFragment<VB : ViewBinding, VM : ValidatedInputs>: BaseInputFragment<VB, VM>() {

    /**
     * Lives as long as the fragment instance, so only the first binding of a fresh, non-restored
     * fragment gets the initial-color transition.
     */
    private var isFirstBind = true

    abstract fun getNavBundle(): MainNavCmdBundle

    abstract fun createBackgroundModels(colorConfig: ColorConfig, binding: VB): List<ColorChanger.Model.ViewBackground>

    protected abstract fun createToolbar(activity: FragmentActivity, binding: VB): BaseToolbar

    private val drawerListener = object : DrawerSlideListener() {

        // The offset is stored first because changeColors reads it to choose the bar colors.
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            this.slideOffset = slideOffset
            applyThemeColors()
        }
    }

    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        activity?.let { activity ->
            createToolbar(activity, binding)

            // On the first fresh bind it sets the nav bundle's initial colors at duration 0, then
            // recolors to the default config with duration 250, and the second call cancels the
            // first call's animators. Rebinds and restored states go straight to the default
            // colors.
            if (isFirstBind && savedInstanceState == null) {
                isFirstBind = false
                changeColors(initialColorConfig = getNavBundle().initialColorConfig)
                applyThemeColors()
            } else {
                applyThemeColors(isWithAnimation = false)
            }
        }

        (activity as? MainActivity)?.overlayController?.update(
            screen = getScreen(),
            isFabAllowed = getNavBundle().isFabAllowed
        )

        (activity as? MainActivity)?.backPressHandler?.let { handler ->
            handler.setExpanded(getNavBundle().isCouponAllowed)
        }

        (activity as? MainActivity)?.bottomBarController?.let { bottomBarController ->
            val newIsAuthed = getNavBundle().isNotAuthButtonsAllowed
            // The bottom bar is touched only when the auth flag actually changes, so
            // updateVisibility is not called needlessly.
            if (bottomBarController.isAuthed != newIsAuthed) {
                bottomBarController.isAuthed = newIsAuthed
                bottomBarController.updateVisibility()
            }
        }
    }

    /* colors */

    private var animators: List<ValueAnimator>? = null
    /**
     * Needs an attached activity on first access, then stays cached for the fragment's lifetime.
     */
    val defaultColorConfig by lazy { ColorConfig.createDefault(requireActivity()) }

    protected fun changeColors(
        duration: Long = 0,
        initialColorConfig: ColorConfig? = null
    ) {
        // With no binding nothing changes and any running animators are left alone. Without
        // initialColorConfig the default config is used.
        val binding = binding ?: return
        val colorConfig = initialColorConfig ?: defaultColorConfig

        val models = mutableListOf<ColorChanger.Model>()
        // A closed drawer (0) uses the config's primary color and a fully open one (1) uses the
        // special theme's dark color. Any offset in between, such as 0.4, goes to the static
        // models with both colors.
        when (drawerListener.slideOffset) {
            0f -> {
                models += listOf(
                    ColorChanger.Model.StatusBar(colorConfig.primaryColor),
                    ColorChanger.Model.NavigationBar(colorConfig.primaryColor)
                )
            }
            1f -> {
                models += listOf(
                    ColorChanger.Model.StatusBar(SpecialTheme.colorConfig.primaryDarkColor),
                    ColorChanger.Model.NavigationBar(SpecialTheme.colorConfig.primaryDarkColor)
                )
            }
            else -> {
                models += listOf(
                    ColorChanger.Model.StatusBarStatic(
                        drawerListener.slideOffset,
                        SpecialTheme.colorConfig.primaryDarkColor,
                        colorConfig.primaryColor
                    ),
                    ColorChanger.Model.NavigationBarStatic(
                        drawerListener.slideOffset,
                        SpecialTheme.colorConfig.primaryDarkColor,
                        colorConfig.primaryColor
                    )
                )
            }
        }
        models += createBackgroundModels(colorConfig, binding)

        val colorChanger = ColorChanger(models, duration)
        // The new animators start before the old ones are cancelled, and then they replace them.
        val animators = colorChanger.change(this)

        cancelColorAnimations()
        this.animators = animators
    }

    private fun applyThemeColors(isWithAnimation: Boolean = true) {
        changeColors(duration = if (isWithAnimation) 250 else 0)
    }

    protected fun cancelColorAnimations() {
        animators?.let { animators ->
            animators.forEach { it.cancel() }
            this.animators = null
        }
    }

    /**
     * Helper for createBackgroundModels that gives every view the config's primary color.
     */
    protected fun createViewBackgrounds(views: Array<View>, colorConfig: ColorConfig): List<ColorChanger.Model.ViewBackground> {
        return views.map { view -> ColorChanger.Model.ViewBackground(view, colorConfig.primaryColor) }
    }

    protected fun createToolbarView(
        titleTW: TextWrapper,
        activity: Activity,
        toolbarContainer: FrameLayout
    ) = TitleToolbar(titleTW, activity, toolbarContainer, getNavBundle())

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()

        findDrawerLayout(activity)?.addDrawerListener(drawerListener)
    }

    final override fun onStop() {
        super.onStop()

        // The offset is reset to 0 so colors computed before the next slide use the closed-drawer
        // branch, and the listener is removed so slides while stopped cause no recoloring.
        cancelColorAnimations()
        drawerListener.slideOffset = 0f

        findDrawerLayout(activity)?.removeDrawerListener(drawerListener)
    }

}
