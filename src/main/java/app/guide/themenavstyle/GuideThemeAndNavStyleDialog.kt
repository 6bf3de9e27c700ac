/*
 * A bottom sheet where the user picks a theme (dark, light or system) and a navigation style
 * (burger or bottom menu). The view model is built with the Screen passed in the "from_screen"
 * argument. Its themeState keeps the radio buttons in sync with the stored settings. Each click
 * applies at once: theme clicks go to the view model, and navigation style clicks go to
 * setNavigationStyle here, which stores the style, tracks the change and rebuilds MainActivity.
 */
package app.guide.themenavstyle

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.events.SettingsChangeEvent
import app.binding.DialogGuideThemeAndNavStyleBinding
import app.common.util.isDarkTheme
import app.common.util.setOnClickAction
import app.common.util.updateChecked
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.base3.OnClickWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.ui.mainFlow.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuideThemeAndNavStyleDialog : BaseBottomSheetDialogFragment<DialogGuideThemeAndNavStyleBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGuideThemeAndNavStyleBinding {
        val view = inflater.inflate(R.layout.dialog_guide_theme_and_nav_style, container, false)
        return DialogGuideThemeAndNavStyleBinding.bind(view)
    }

    private val viewModel by viewModel<GuideThemeAndNavStyleViewModel> {
        // Android 13 and later use the typed getSerializable, and older versions use the untyped
        // call plus a cast. A missing "from_screen" argument throws in both branches.
        parametersOf(
            if (Build.VERSION.SDK_INT >= 33) requireArguments()
                .getSerializable("from_screen", Screen::class.java)!!
            else requireArguments().getSerializable("from_screen") as Screen
        )
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.GUIDE_THEME_AND_NAV_STYLE

    override fun setupObservers() {
        super.setupObservers()
        // The observer only sets checked states and never writes settings, so clicks change the
        // store and this keeps the radio buttons matching it.
        viewModel.themeState.observe(viewLifecycleOwner) {
            binding?.apply {
                themeDarkRadioButton.updateChecked(it.dark)
                themeLightRadioButton.updateChecked(it.light)
                themeSystemRadioButton.updateChecked(it.system)

                navStyleBurgerRadioButton.updateChecked(it.burger)
                navStyleBottomRadioButton.updateChecked(it.bottom)
            }
        }
    }

    override fun onBindingCreated(binding: DialogGuideThemeAndNavStyleBinding, savedInstanceState: Bundle?) {
        // Save and close both just dismiss, because each choice is stored when it is clicked. The
        // state-loss variant avoids a crash if the fragment's state is already saved.
        binding.saveButton.setOnClickAction { dismissAllowingStateLoss() }
        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }

        // Each option row and its radio button share one click listener
        val themeDarkClickListener = OnClickWrapper {
            // The current effective darkness is passed so the view model can decide whether a
            // SYSTEM choice really changes the look.
            viewModel.setTheme(UITheme.DARK, isDarkTheme(activity))
        }
        binding.themeDarkButton.setOnClickListener(themeDarkClickListener)
        binding.themeDarkRadioButton.setOnClickListener(themeDarkClickListener)

        val themeLightClickListener = OnClickWrapper {
            viewModel.setTheme(UITheme.LIGHT, isDarkTheme(activity))
        }
        binding.themeLightButton.setOnClickListener(themeLightClickListener)
        binding.themeLightRadioButton.setOnClickListener(themeLightClickListener)

        val themeSystemClickListener = OnClickWrapper {
            viewModel.setTheme(UITheme.SYSTEM, isDarkTheme(activity))
        }
        binding.themeSystemButton.setOnClickListener(themeSystemClickListener)
        binding.themeSystemRadioButton.setOnClickListener(themeSystemClickListener)

        val navStyleBurgerClickListener = OnClickWrapper {
            setNavigationStyle(UINavigationStyle.BURGER_MENU)
        }
        binding.navStyleBurgerButton.setOnClickListener(navStyleBurgerClickListener)
        binding.navStyleBurgerRadioButton.setOnClickListener(navStyleBurgerClickListener)

        val navStyleBottomClickListener = OnClickWrapper {
            setNavigationStyle(UINavigationStyle.BOTTOM_MENU)
        }
        binding.navStyleBottomButton.setOnClickListener(navStyleBottomClickListener)
        binding.navStyleBottomRadioButton.setOnClickListener(navStyleBottomClickListener)
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opening fully expanded, with the peek height set to the sheet's own height, means a
        // collapse never shows only part of the sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }

    private fun setNavigationStyle(navigationStyle: UINavigationStyle) {
        // Set inside the run block and read after it, so the activity is only rebuilt when the
        // style really changed.
        var isStyleChanged = false
        viewModel.uiSettings.run {
            // Picking the style already in use does nothing, so no event is tracked and no rebuild
            // happens.
            if (getNavigationStyle() != navigationStyle) {
                isStyleChanged = true
                viewModel.appReport.trackEvent(
                    SettingsChangeEvent(
                        SettingsHelper.getSettingModel(navigationStyle),
                        GuideThemeAndNavStyleViewModel.guideScreen,
                        viewModel.fromScreen,
                    )
                )

                // Inside run, this resolves against the uiSettings receiver first, so it saves the
                // style instead of calling the dialog's method of the same name.
                setNavigationStyle(navigationStyle)
            }
        }

        if (isStyleChanged) {
            // Outside MainActivity the new style is still saved, but nothing is rebuilt.
            val mainActivity = activity as? MainActivity ?: return

            try {
                mainActivity.recreate()
            } catch (e: Exception) {
                // a failed recreation is ignored
            }

            // Runs even if recreate threw, so the main screen is still opened after a style
            // change.
            mainActivity.openMainActivity()
        }
    }
}
