/*
 * Drives the appearance settings screen: it inflates a TabsBinding, titles the toolbar, gives each
 * tab and its radio button one shared click listener, and mirrors the view model's view state into
 * the radio buttons, a group's visibility and a toggle. The companion helpers take the fragment
 * and a chosen value and compare it with what viewModel.uiSettings holds. On a change they log a
 * SettingsChangeEvent, store the value and, where needed, recreate the activity. The view model is
 * built by ViewModelCreator on first use of viewModel and serves both as the root controller and
 * as the helpers' source of settings and reporting.
 */
package com.welteza.app.ui.appearanceFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.ui.appearanceFlow.AppearanceFragmentArgs
import app.appearance.AppearanceViewModel
import app.appearance.BottomMenuStyleListener
import app.appearance.BurgerMenuStyleListener
import app.appearance.ClassicCardTypeListener
import app.appearance.CompactCardTypeListener
import app.appearance.DarkThemeListener
import app.appearance.LightThemeListener
import app.appearance.ModernCardTypeListener
import app.appearance.NewYearToggleListener
import app.appearance.SystemThemeListener
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import app.ui.base3.OnClickWrapper
import app.binding.TabsBinding
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.mainFlow.MainActivity
import app.analytics.events.SettingsChangeEvent
import app.toolbar.BaseToolbar
import app.common.util.isDarkTheme
import app.common.util.setNoOverScroll
import app.common.util.setVisible
import app.common.util.updateChecked

class AppearanceFragment : BaseDrawerFragment<TabsBinding>() {

    /**
     * Created on first access without locking (LazyThreadSafetyMode.NONE), so that first access
     * must happen on a single thread. ViewModelCreator resolves the instance through Koin and
     * keeps it in this fragment's ViewModelStore.
     */
    internal val viewModel: AppearanceViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelCreator(this, FragmentSupplier(this))
    )

    companion object {
        // Stores the theme, and recreates the activity only when the effective dark or light look
        // changes. Example: the stored theme is SYSTEM, the device is dark, and DARK is chosen.
        // Both sides map to true, so the theme is tracked and saved but nothing is recreated.
        // Going from LIGHT to DARK maps false to true, so the activity is recreated.
        @JvmStatic
        fun applyTheme(fragment: AppearanceFragment, theme: UITheme) {
            val viewModel = fragment.viewModel
            // Read once, before the new theme is stored. It stands in for SYSTEM on both sides of
            // the comparison, so it reflects the look that is currently applied.
            val isDark = fragment.activity.isDarkTheme()

            val uiSettingsStore = viewModel.uiSettings
            val previousTheme = uiSettingsStore.getTheme()
            var isNeedRecreate = false
            // Choosing the theme that is already stored does nothing: no event is sent, nothing is
            // written and nothing is recreated.
            if (previousTheme != theme) {
                viewModel.appReport.track(
                    SettingsChangeEvent(SettingsHelper.getSettingModel(theme), AppearanceViewModel.appearanceScreen, null)
                )
                uiSettingsStore.setTheme(theme)
                val currentIsDark = when (theme) {
                    UITheme.DARK -> true
                    UITheme.LIGHT -> false
                    UITheme.SYSTEM -> isDark
                }
                val previousIsDark = when (previousTheme) {
                    UITheme.DARK -> true
                    UITheme.LIGHT -> false
                    UITheme.SYSTEM -> isDark
                }

                // Recreate only when the effective dark mode actually changes
                isNeedRecreate = previousIsDark != currentIsDark
            }

            if (isNeedRecreate) {
                fragment.activity?.apply {
                    try {
                        // Any exception from recreate is swallowed. The new theme has already been
                        // stored above either way.
                        recreate()
                    } catch (e: Exception) {

                    }
                }
            }
        }

        // Unlike applyTheme, any stored change leads to a recreate, since there is no derived
        // value to compare. Only a MainActivity host is recreated and reopened. Any other host, or
        // none, just keeps the stored setting.
        @JvmStatic
        fun applyNavigationStyle(fragment: AppearanceFragment, style: UINavigationStyle) {
            val viewModel = fragment.viewModel
            val uiSettingsStore = viewModel.uiSettings
            if (uiSettingsStore.getNavigationStyle() != style) {
                viewModel.appReport.track(
                    SettingsChangeEvent(SettingsHelper.getSettingModel(style), AppearanceViewModel.appearanceScreen, null)
                )
                uiSettingsStore.setNavigationStyle(style)
                val activity = fragment.activity as? MainActivity
                if (activity != null) {
                    try {
                        activity.recreate()
                    } catch (e: Exception) {
                    }
                    // Runs even when recreate threw.
                    activity.openMainActivity()
                }
            }
        }
    }

    /**
     * Parsed once, on first access, from the fragment's arguments. getNavBundle() depends on it, so the
     * arguments must be set before getNavBundle() is read.
     */
    private val args: AppearanceFragmentArgs by lazy { AppearanceFragmentArgs.fromBundle(screenArguments) }

    /**
     * The view model doubles as the base fragment's root controller, so the screen and the
     * companion helpers share one instance.
     */
    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabsBinding {
        return TabsBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(activity: FragmentActivity, binding: TabsBinding): BaseToolbar {
        return createToolbarPresenter(
            titleTW = R.string.appearance.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer
        )
    }

    override fun getScreen(): Screen = Screen.APPEARANCE_SETTINGS

    /**
     * Throws a NullPointerException when the arguments carry no mainNavCmdBundle.
     */
    override fun getNavBundle(): MainNavCmdBundle =
         args.mainNavCmdBundle!!

    override fun getViewBackgrounds(config: ColorConfig, binding: TabsBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is recolored from the ColorConfig.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun onBindingCreated(binding: TabsBinding, savedInstanceState: Bundle?) {
        // The base setup runs first. After it, the over-scroll effect is removed from the three
        // scroll views.
        super.onBindingCreated(binding, savedInstanceState)
        binding.scrollFilter.setNoOverScroll()
        binding.scrollBottom.setNoOverScroll()
        binding.scrollTop.setNoOverScroll()

        with(binding) {
            // Each option's listener is shared by its tab and its radio button, so tapping either
            // one has the same effect. Every listener here goes through OnClickWrapper except the
            // label's.
            val darkThemeListener = OnClickWrapper(DarkThemeListener(this@AppearanceFragment))
            tabFilter.setOnClickListener(darkThemeListener)
            radioFilter.setOnClickListener(darkThemeListener)

            val lightThemeListener = OnClickWrapper(LightThemeListener(this@AppearanceFragment))
            tabSort.setOnClickListener(lightThemeListener)
            radioSort.setOnClickListener(lightThemeListener)

            val systemThemeListener = OnClickWrapper(SystemThemeListener(this@AppearanceFragment))
            tabExtra.setOnClickListener(systemThemeListener)
            radioExtra.setOnClickListener(systemThemeListener)

            val classicCardTypeListener = OnClickWrapper(ClassicCardTypeListener(this@AppearanceFragment))
            tabAll.setOnClickListener(classicCardTypeListener)
            radioAll.setOnClickListener(classicCardTypeListener)

            val compactCardTypeListener = OnClickWrapper(CompactCardTypeListener(this@AppearanceFragment))
            tabLive.setOnClickListener(compactCardTypeListener)
            radioLive.setOnClickListener(compactCardTypeListener)

            val modernCardTypeListener = OnClickWrapper(ModernCardTypeListener(this@AppearanceFragment))
            tabResults.setOnClickListener(modernCardTypeListener)
            radioResults.setOnClickListener(modernCardTypeListener)

            val burgerMenuStyleListener = OnClickWrapper(BurgerMenuStyleListener(this@AppearanceFragment))
            tabNews.setOnClickListener(burgerMenuStyleListener)
            radioNews.setOnClickListener(burgerMenuStyleListener)

            val bottomMenuStyleListener = OnClickWrapper(BottomMenuStyleListener(this@AppearanceFragment))
            tabStats.setOnClickListener(bottomMenuStyleListener)
            radioStats.setOnClickListener(bottomMenuStyleListener)

            // The label's listener is attached directly, without OnClickWrapper.
            label.setOnClickListener(NewYearToggleListener(this@AppearanceFragment))
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. The safe
        // call skips observing entirely when viewState is null.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                // Null states are ignored, and binding?.run skips the update when no binding is
                // present.
                binding?.run {
                    radioFilter.updateChecked(viewState.filterSelected)
                    radioSort.updateChecked(viewState.sortSelected)
                    radioExtra.updateChecked(viewState.extraSelected)
                    radioResults.updateChecked(viewState.resultsSelected)
                    radioAll.updateChecked(viewState.allSelected)
                    radioLive.updateChecked(viewState.liveSelected)
                    radioNews.updateChecked(viewState.newsSelected)
                    radioStats.updateChecked(viewState.statsSelected)
                    // The group's visibility follows groupVisible, and the toggle's checked state
                    // follows toggleChecked.
                    group.setVisible(viewState.groupVisible)
                    toggle.updateChecked(viewState.toggleChecked)
                }
            }
        }
    }
}
