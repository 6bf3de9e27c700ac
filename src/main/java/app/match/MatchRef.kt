package app.match

import ai.ApiField

class MatchRef {

    /**
     * matchId is a String here but a Long in SearchItem, Stake and BetEvent.
     */
    @ApiField("matchid") val matchId: String? = null

}
