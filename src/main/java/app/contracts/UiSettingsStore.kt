/*
 * Declares UI settings: match card type, theme, navigation style and animations, each with a
 * getter, a setter and a mutable flow.
 */
package app.contracts

import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import kotlinx.coroutines.flow.MutableStateFlow

interface UiSettingsStore {
    val matchCardTypeFlow: MutableStateFlow<UIMatchCardType>
    fun getMatchCardType(): UIMatchCardType
    fun setMatchCardType(type: UIMatchCardType)
    fun getTheme(): UITheme
    fun setTheme(theme: UITheme)
    val themeFlow: MutableStateFlow<UITheme>
    fun getNavigationStyle(): UINavigationStyle
    fun setNavigationStyle(style: UINavigationStyle)
    val navigationStyleFlow: MutableStateFlow<UINavigationStyle>
    /**
     * The animations switch follows the same pattern with a Boolean value.
     */
    fun setAnimationsEnabled(isEnabled: Boolean)
    fun isAnimationsEnabled(): Boolean
    val animationsEnabledFlow: MutableStateFlow<Boolean>
    /** True while the balance is hidden. */
    val hideBalanceFlow: MutableStateFlow<Boolean>
}
