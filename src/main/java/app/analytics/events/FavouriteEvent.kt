/*
 * Builds the parameters of one favourites change from the match, the favourite type's server key,
 * the screen and the interaction type.
 */
package app.analytics.events

import app.common.util.emptyToNull
import app.drive.Match
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.Screen
import java.io.Serializable

/**
 * Reports a match added to or deleted from the favourites, with the favourite type and how the
 * user did it.
 */
class FavouriteEvent(
    private val type: FavouriteMatchType,
    private val match: Match,
    private val action: Action,
    private val screen: Screen,
    private val interactionType: InteractionType,
) : AnalyticsEvent() {

    enum class Action(val analyticsValue: String) {
        ADDED("added"),
        DELETED("deleted"),
    }

    override val name: String = "favourite"

    /**
     * Each id goes through takeIf, so a zero sport, championship or match id is sent as null
     * rather than 0. A match with id 0 and championship 5 reports match_id null and champ_id 5.
     * match_name passes through emptyToNull first.
     */
    override fun buildParameters(): Map<String, Serializable?> =
        mapOf(
            "action" to action.analyticsValue,
            "favourite_type" to type.serverKey,
            "screen" to screen.analyticsValue,
            "interaction_type" to interactionType.analyticsValue,
            "sport_id" to match.sport.id.takeIf { it != 0 },
            "champ_id" to match.championship.id.takeIf { it != 0L },
            "match_id" to match.id.takeIf { it != 0L },
            "match_name" to match.name.emptyToNull(),
        )
}
