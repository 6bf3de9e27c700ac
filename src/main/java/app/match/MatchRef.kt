package app.match

import com.google.gson.annotations.SerializedName as ApiField

class MatchRef {

    /**
     * matchId is a String here but a Long in SearchItem, Stake and BetEvent.
     */
    @ApiField("matchid") val matchId: String? = null

}
