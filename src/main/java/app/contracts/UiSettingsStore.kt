package app.contracts

import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import kotlinx.coroutines.flow.MutableStateFlow as u0_2

/**
 * Match card type, theme, navigation style and animations each have a getter, a setter and their
 * own flow. Observers can therefore follow one setting alone.
 */
interface UiSettingsStore {
    fun matchCardTypeFlow(): u0_2
    fun getMatchCardType(): UIMatchCardType
    fun setMatchCardType(type: UIMatchCardType)
    fun getTheme(): UITheme
    fun setTheme(theme: UITheme)
    fun themeFlow(): u0_2
    fun getNavigationStyle(): UINavigationStyle
    fun setNavigationStyle(style: UINavigationStyle)
    fun navigationStyleFlow(): u0_2
    fun setAnimationsEnabled(isEnabled: Boolean)
    fun isAnimationsEnabled(): Boolean
    fun animationsEnabledFlow(): u0_2
}
