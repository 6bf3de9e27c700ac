/*
 * Holds one championship as Gson reads it, with its matches in the same RawMarket form that the
 * live slice uses.
 */
package app.match

import com.google.gson.annotations.SerializedName

/** One championship with its matches, as the championship-matches call returns it. */
class ChampMatchesResponse {
    @SerializedName("sid") val sportId: Int? = null
    @SerializedName("sn") val sportName: String? = null
    /**
     * The id may arrive under id or under champid. Each lands in its own field, and the two are
     * not merged here.
     */
    @SerializedName("id") val idText: String? = null
    @SerializedName("champid") val idFallback: String? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("com") val comment: String? = null
    @SerializedName("com2") val commentAlt: String? = null
    @SerializedName("it") val matches: List<RawEvent.RawMarket>? = null
}
