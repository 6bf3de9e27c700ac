/*
 * Declares the click_bonus_club event, whose parameters are read from global state when
 * buildParameters runs, not when the event object is created.
 */
package app.analytics.events

import app.domain.auth.getUser
import com.welteza.app.model.Global
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.getScreen
import java.io.Serializable
import app.domain.auth.getUser

class ClickBonusClubEvent : AnalyticsEvent() {

    override val name: String = "click_bonus_club"

    override fun buildParameters(): Map<String, Serializable?> {
        // bonus_level is null when there is no user or when additionalInfo or sbaInfo is null;
        // menu_type comes from the global navigation style.
        return mapOf(
            "menu_type" to Global.uiNavigationStyle.getScreen().analyticsValue,
            "bonus_level" to KoinHelper.userRepository.getUser()?.additionalInfo?.sbaInfo?.levelNumber
        )
    }
}
