package app.analytics.events

import com.welteza.app.model.Screen
import com.welteza.app.model.SettingProperty
import java.io.Serializable

/**
 * Declares the settings_change event: name and type come from the setting's key and value, and
 * screen is the current screen's analytics value.
 */
class SettingsChangeEvent(
    private val model: SettingProperty,
    private val screen: Screen,
    private val fromScreen: Screen?,
) : AnalyticsEvent() {

    override val name = "settings_change"

    override fun buildParameters(): Map<String, Serializable?> {
        // "from" is null whenever fromScreen is null; the key is still present in the map.
        return mapOf(
            "name" to model.key,
            "type" to model.value,
            "from" to fromScreen?.analyticsValue,
            "screen" to screen.analyticsValue,
        )
    }
}
