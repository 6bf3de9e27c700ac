package app.drive

import java.io.Serializable

/**
 * One side of a match timeline: its id, its name and whether it plays at home or away.
 */
data class Competitor(
    val competitorId: String,
    val competitorName: String,
    val type: CompetitorType,
) : Serializable {

    enum class CompetitorType {
        HOME,
        AWAY,
    }
}
