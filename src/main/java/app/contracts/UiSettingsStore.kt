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
    val matchCardTypeFlow: u0_2<UIMatchCardType>
    fun getMatchCardType(): UIMatchCardType
    fun setMatchCardType(type: UIMatchCardType)
    fun getTheme(): UITheme
    fun setTheme(theme: UITheme)
    val themeFlow: u0_2<UITheme>
    fun getNavigationStyle(): UINavigationStyle
    fun setNavigationStyle(style: UINavigationStyle)
    val navigationStyleFlow: u0_2<UINavigationStyle>
    fun setAnimationsEnabled(isEnabled: Boolean)
    fun isAnimationsEnabled(): Boolean
    val animationsEnabledFlow: u0_2<Boolean>
    /** True while the balance is hidden. */
    val hideBalanceFlow: u0_2<Boolean>
}
