/*
 * Reports a menu item click with its type, source screen, the user's bet currency code and the
 * current navigation style as a screen value.
 */
package app.analytics.events

import app.domain.auth.getUser
import com.welteza.app.model.Global
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getScreen
import app.domain.auth.getUser

class MenuItemClickEvent(
    private val type: String,
    private val from: Screen,
) : AnalyticsEvent() {

    override val name = "click_menu_item"

    /**
     * Currency and navigation style are read on each parameters access, not at construction. A
     * blank currency code becomes null, so the base omits the key.
     */
    override fun buildParameters() = mapOf(
        "type" to type,
        "from" to from.analyticsValue,
        "currency" to KoinHelper.userRepository.getUser().getBetCurrency().code.takeIf { it.isNotBlank() },
        "menu_type" to Global.uiNavigationStyle.getScreen().analyticsValue,
    )
}
