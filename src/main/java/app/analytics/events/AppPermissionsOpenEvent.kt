/*
 * Reports opening app permissions as app_permissions_open, with the source screen and permission
 * type as analytics values.
 */
package app.analytics.events

import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen

class AppPermissionsOpenEvent(
    private val from: Screen,
    private val type: AppPermissionsType,
) : AnalyticsEvent() {

    override val name = "app_permissions_open"

    override fun buildParameters() = mapOf(
        "from" to from.analyticsValue,
        "type" to type.analyticsValue,
    )
}
