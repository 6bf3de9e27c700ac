/*
 * Defines click_get_freebet, whose only parameter is the current user's bonus level.
 */
package app.analytics.events

import app.domain.auth.getUser
import com.welteza.app.model.KoinHelper
import java.io.Serializable
import app.domain.auth.getUser

class GetFreebetClickEvent : AnalyticsEvent() {

    override val name: String = "click_get_freebet"

    override fun buildParameters(): Map<String, Serializable?> {
        // A null at any step of the user, additionalInfo and sbaInfo chain sends bonus_level as
        // null.
        val bonusLevel = KoinHelper.userRepository.getUser()?.additionalInfo?.sbaInfo?.levelNumber
        return mapOf(
            "bonus_level" to bonusLevel
        )
    }
}
