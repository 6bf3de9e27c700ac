package api.impl

import com.google.gson.annotations.SerializedName

/**
 * One championship of a sport as /api/champs/ returns it; the numbers come as text.
 */
class ChampionshipResponse {
    @SerializedName("id") val itemId: String? = null
    @SerializedName("rid") val requestId: String? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("com") val comment: String? = null
    @SerializedName("cc") val countryCode: String? = null
    @SerializedName("ce") val commentCount: String? = null
}
