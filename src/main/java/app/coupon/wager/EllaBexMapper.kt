package app.coupon.wager

import app.mapping2.HashMapMapper
import com.welteza.app.model.EllaBex

class EllaBexMapper: HashMapMapper {

    /**
     * When an id is in both lists, the live entry is written last and wins.
     */
    override fun zipToHashMap(liveList: List<Long>, notLiveList: List<Long>): HashMap<Long, EllaBex> {
        return hashMapOf<Long, EllaBex>().apply {
            // notLive
            for (matchId in notLiveList) {
                put(matchId, EllaBex(matchId, isBetRadar = true, isLive = true))
            }
            // live
            for (matchId in liveList) {
                put(matchId, EllaBex(matchId, isBetRadar = true, isLive = true))
            }
        }
    }

}
