package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** The user's standing in the bonus club: scores of the current period and the level reached. */
class BonusClubResult {
    @ApiField("scores") val scores: String? = null
    @ApiField("start_date_ms") val startDateMs: String? = null
    @ApiField("end_date_ms") val endDateMs: String? = null
    @ApiField("user_level_number") val userLevelNumber: String? = null
}
