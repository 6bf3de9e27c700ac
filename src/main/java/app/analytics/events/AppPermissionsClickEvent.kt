/*
 * Reports a click on an app-permissions entry as app_permissions_click, adding the source screen
 * and permission type as their analytics values.
 */
package app.analytics.events

import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen
import java.io.Serializable

class AppPermissionsClickEvent(
    private val from: Screen,
    private val type: AppPermissionsType,
) : AnalyticsEvent() {

    override val name = "app_permissions_click"

    override fun buildParameters(): Map<String, Serializable?> = mapOf(
        "from" to from.analyticsValue,
        "type" to type.analyticsValue,
    )
}
