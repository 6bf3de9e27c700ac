package app.match

import com.google.gson.annotations.SerializedName as ApiField

/** One championship with its matches, as the championship-matches call returns it. */
class ChampMatchesResponse {
    @ApiField("sid") val sportId: Int? = null
    @ApiField("sn") val sportName: String? = null
    @ApiField("id") val idText: String? = null
    @ApiField("champid") val idFallback: String? = null
    @ApiField("n") val name: String? = null
    @ApiField("com") val comment: String? = null
    @ApiField("com2") val commentAlt: String? = null
    @ApiField("it") val matches: List<RawEvent.RawMarket>? = null
}
