package app.match

import com.google.gson.annotations.SerializedName

/** The user's standing in the bonus club: scores of the current period and the level reached. */
class BonusClubResult {
    @SerializedName("scores") val scores: String? = null
    @SerializedName("start_date_ms") val startDateMs: String? = null
    @SerializedName("end_date_ms") val endDateMs: String? = null
    @SerializedName("user_level_number") val userLevelNumber: String? = null
}
