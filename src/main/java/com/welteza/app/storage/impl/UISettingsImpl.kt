/*
 * Caches the theme, type set and navigation style in memory. Each is loaded from SharedPreferences
 * once at construction and falls back to its default when no name is stored or tryValueOf gives
 * null. The getters read only the cached fields, while each setter updates its field and then
 * persists the enum name. Only type-set changes are announced, through uiTypeSetChangedEvent, so
 * observers hear about a new type set but not about theme or navigation-style changes.
 */
package com.welteza.app.storage.impl

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.welteza.app.model.Event
import com.welteza.app.model.forUISettings.UINavigationStyle
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.model.forUISettings.UITypeSet
import com.welteza.app.model.forUISettings.defaultUINavigationStyle
import com.welteza.app.model.forUISettings.defaultUITheme
import com.welteza.app.model.forUISettings.defaultUITypeSet
import com.welteza.app.storage.UISettings
import com.welteza.app.uiCore.LiveEvent

class UISettingsImpl(private val preferences: SharedPreferences) : UISettings {

    private val _uiTypeSetChangedEvent = LiveEvent<Event>()
    /**
     * Exposed as read-only LiveData, so outside code can observe the event, and only setUITypeSet
     * can emit it.
     */
    override val uiTypeSetChangedEvent: LiveData<Event> = _uiTypeSetChangedEvent

    /**
     * These fields are loaded only once, so changes written to the preferences by other code are
     * not picked up.
     */
    private var uiTheme: UITheme = loadUITheme()
    private var uiTypeSet: UITypeSet = loadUITypeSet()
    private var uiNavigationStyle: UINavigationStyle = loadUINavigationStyle()

    override fun getUITheme(): UITheme {
        return uiTheme
    }

    override fun getUITypeSet(): UITypeSet {
        return uiTypeSet
    }

    override fun getUINavigationStyle(): UINavigationStyle {
        return uiNavigationStyle
    }

    override fun setUITheme(theme: UITheme) {
        uiTheme = theme
        preferences.edit().putString(UI_THEME_KEY, theme.name).apply()
    }

    override fun setUITypeSet(set: UITypeSet) {
        uiTypeSet = set
        preferences.edit().putString(UI_TYPE_SET_KEY, set.name).apply()
        // Posted after the field and the preference are updated, so an observer calling
        // getUITypeSet sees the new set; it is posted even when the set equals the current one.
        _uiTypeSetChangedEvent.postValue(Event)
    }

    override fun setUINavigationStyle(style: UINavigationStyle) {
        uiNavigationStyle = style
        preferences.edit().putString(UI_NAVIGATION_STYLE_KEY, style.name).apply()
    }

    private fun loadUITheme(): UITheme {
        return UITheme.tryValueOf(preferences.getString(UI_THEME_KEY, null))
            ?: defaultUITheme
    }

    private fun loadUITypeSet(): UITypeSet {
        return UITypeSet.tryValueOf(preferences.getString(UI_TYPE_SET_KEY, null))
            ?: defaultUITypeSet
    }

    private fun loadUINavigationStyle(): UINavigationStyle{
        return UINavigationStyle.tryValueOf(preferences.getString(UI_NAVIGATION_STYLE_KEY, null))
            ?: defaultUINavigationStyle
    }

    companion object {

        private const val UI_THEME_KEY = "ui_theme_key"
        private const val UI_TYPE_SET_KEY = "ui_type_set_key"
        private const val UI_NAVIGATION_STYLE_KEY = "ui_navigation_style_key"
    }
}
