package app.coupon.wager

import app.mapping2.HashMapMapper
import com.welteza.app.model.BetRadarId

class BetRadarIdMapper: HashMapMapper {

    /**
     * When an id is in both lists, the live entry is written last and wins.
     */
    override fun zipToHashMap(liveList: List<*>, notLiveList: List<*>): HashMap<Long, BetRadarId> {
        return hashMapOf<Long, BetRadarId>().apply {
            // notLive
            for (matchId in notLiveList.filterIsInstance<Long>()) {
                put(matchId, BetRadarId(matchId, true, true))
            }
            // live
            for (matchId in liveList.filterIsInstance<Long>()) {
                put(matchId, BetRadarId(matchId, true, true))
            }
        }
    }

}
