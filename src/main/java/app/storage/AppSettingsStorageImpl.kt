/*
 * Keeps four UI settings in memory as state flows: theme, navigation style, match card type and
 * one boolean flag. Each flow is read once from SharedPreferences when the object is built, so
 * later changes made to those preferences elsewhere are not picked up. Setters update the flow
 * first and then write the new value to preferences, so collectors see it at once. Getters and
 * flow properties all read that same state. Enums are stored by their name and read back through
 * tryValueOf, which falls back to the default when it gives null.
 */
package app.storage

import android.content.SharedPreferences
import app.common.util.putBooleanPref
import app.common.util.putStringPref
import app.contracts.UiSettingsStore
import app.coroutines.ContextFactory
import com.welteza.app.model.UIMatchCardType
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.defaultUIMatchCardType
import com.welteza.app.model.defaultUINavigationStyle
import com.welteza.app.model.defaultUITheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class AppSettingsStorageImpl(
    private val preferences: SharedPreferences
) : UiSettingsStore, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.Default, "context", Dispatchers.Default)

    companion object {
        // Preference keys. If a key is renamed, values saved under the old key are no longer
        // found, and the defaults are used.
        const val PREF_UI_TYPE_KEY = "ui_type_set_key"
        const val PREF_UI_THEME_KEY = "ui_theme_key"
        const val UI_NAVIGATION_STYLE_KEY = "ui_navigation_style_key"

        const val PREF_NEED_HIDE_BALANCE_KEY = "need_hide_balance"
        const val NEED_HIDE_BALANCE_DEFAULT = false
    }

    // Инициализация StateFlow значений напрямую в конструкторе
    private val themeState: MutableStateFlow<UITheme> = MutableStateFlow(
        UITheme.tryValueOf(preferences.getString(PREF_UI_THEME_KEY, null)) ?: defaultUITheme
    )

    private val navigationStyleState: MutableStateFlow<UINavigationStyle> = MutableStateFlow(
        UINavigationStyle.tryValueOf(preferences.getString(UI_NAVIGATION_STYLE_KEY, null)) ?: defaultUINavigationStyle
    )

    private val matchCardTypeState: MutableStateFlow<UIMatchCardType> = MutableStateFlow(
        UIMatchCardType.tryValueOf(preferences.getString(PREF_UI_TYPE_KEY, null)) ?: defaultUIMatchCardType
    )

    private val hideBalanceState: MutableStateFlow<Boolean> = MutableStateFlow(
        preferences.getBoolean(PREF_NEED_HIDE_BALANCE_KEY, NEED_HIDE_BALANCE_DEFAULT)
    )

    // Методы для установки значений
    override fun setTheme(value: UITheme) {
        // An equal value returns early, so no preference write happens; for example, setTheme with
        // the current theme leaves both the state and storage untouched. The state is set before
        // the write, so flow collectors get the new value first.
        if (themeState.value == value) return
        themeState.value = value
        preferences.putStringPref(key = PREF_UI_THEME_KEY, value = value.name)
    }

    override fun setNavigationStyle(value: UINavigationStyle) {
        if (navigationStyleState.value == value) return
        navigationStyleState.value = value
        preferences.putStringPref(key = UI_NAVIGATION_STYLE_KEY, value = value.name)
    }

    override fun setMatchCardType(value: UIMatchCardType) {
        if (matchCardTypeState.value == value) return
        matchCardTypeState.value = value
        preferences.putStringPref(key = PREF_UI_TYPE_KEY, value = value.name)
    }

    /**
     * Reads and writes the hide-balance state and key, so the animations setting and the
     * hide-balance setting are one flag.
     */
    override fun setAnimationsEnabled(value: Boolean) {
        if (hideBalanceState.value == value) return
        hideBalanceState.value = value
        preferences.putBooleanPref(key = PREF_NEED_HIDE_BALANCE_KEY, value = value)
    }

    // Переключает флаг и возвращает новое значение
    fun toggleAnimationsEnabled(): Boolean {
        // Negates the current value and reads it back: false is set to true and true is returned.
        setAnimationsEnabled(!hideBalanceState.value)
        return hideBalanceState.value
    }

    // Геттеры для значений и потоков
    override fun getTheme(): UITheme = themeState.value

    override fun getNavigationStyle(): UINavigationStyle = navigationStyleState.value

    override fun getMatchCardType(): UIMatchCardType = matchCardTypeState.value

    override fun isAnimationsEnabled(): Boolean = hideBalanceState.value

    override val themeFlow: MutableStateFlow<UITheme>
        get() = themeState

    override val navigationStyleFlow: MutableStateFlow<UINavigationStyle>
        get() = navigationStyleState

    override val matchCardTypeFlow: MutableStateFlow<UIMatchCardType>
        get() = matchCardTypeState

    /**
     * Returns the same state object as hideBalanceFlow, so collectors of either flow see every
     * change to the flag.
     */
    override val animationsEnabledFlow: MutableStateFlow<Boolean>
        get() = hideBalanceState

    override val hideBalanceFlow: MutableStateFlow<Boolean>
        get() = hideBalanceState
}
