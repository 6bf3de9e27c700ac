/*
 * Reports enabling an app permission as app_permissions_enable, sending the source screen and
 * permission type as analytics values.
 */
package app.analytics.events

import com.welteza.app.model.AppPermissionsType
import com.welteza.app.model.Screen

class AppPermissionsEnableEvent(
    private val from: Screen,
    private val type: AppPermissionsType,
) : AnalyticsEvent() {

    override val name = "app_permissions_enable"

    override fun buildParameters() = mapOf(
        "from" to from.analyticsValue,
        "type" to type.analyticsValue,
    )
}
