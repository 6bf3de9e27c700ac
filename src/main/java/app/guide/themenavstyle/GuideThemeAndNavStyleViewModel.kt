/*
 * Holds the guide's settings state and applies theme changes. Two settings flows are combined into
 * a ViewState that is exposed as LiveData. setTheme stores a new theme and tracks it. It then asks
 * for a recreate only when the effective dark/light result differs.
 */
package app.guide.themenavstyle

import app.callbacks3.UserEventListener
import app.analytics.events.SettingsChangeEvent
import app.contracts.UiSettingsStore
import app.events.EventStream
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.RecreateNavCmd
import kotlinx.coroutines.flow.combine
import androidx.lifecycle.asLiveData

class GuideThemeAndNavStyleViewModel(
    val fromScreen: Screen,
    val appReport: UserEventListener,
    val uiSettings: UiSettingsStore,
) : BaseViewModel() {

    val events = EventStream()

    /** [ViewState] with the selected theme and navigation style. */
    val themeState = combine(
        uiSettings.navigationStyleFlow,
        uiSettings.themeFlow,
    ) { navigationStyle, theme ->
        ViewState(
            dark = theme == UITheme.DARK,
            bottom = navigationStyle == UINavigationStyle.BOTTOM_MENU,
            burger = navigationStyle == UINavigationStyle.BURGER_MENU,
            light = theme == UITheme.LIGHT,
            system = theme == UITheme.SYSTEM,
        )
    }.asLiveData(coroutineContext, 0L)

    fun setTheme(uiTheme: UITheme, isSystemDark: Boolean) {
        uiSettings.run {
            val oldTheme = getTheme()
            // Reselecting the current theme returns early, with no event and no recreate.
            if (oldTheme == uiTheme) return

            appReport.trackEvent(SettingsChangeEvent(SettingsHelper.getSettingModel(uiTheme), guideScreen, fromScreen))

            setTheme(uiTheme)

            // SYSTEM takes the device state, so going from SYSTEM on a dark device to DARK gives
            // true for both values and no recreate.
            val isDark = when (uiTheme) {
                UITheme.DARK -> true
                UITheme.LIGHT -> false
                UITheme.SYSTEM -> isSystemDark
            }
            val isDarkOld = when (oldTheme) {
                UITheme.DARK -> true
                UITheme.LIGHT -> false
                UITheme.SYSTEM -> isSystemDark
            }

            if (isDark != isDarkOld) navigate(RecreateNavCmd)
        }
    }

    companion object {
        val guideScreen: Screen = Screen.GUIDE_THEME_AND_NAV_STYLE
    }
}
