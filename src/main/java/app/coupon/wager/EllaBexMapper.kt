package app.coupon.wager

import app.mapping2.HashMapMapper
import com.welteza.app.model.EllaBex

class EllaBexMapper: HashMapMapper {

    /**
     * When an id is in both lists, the live entry is written last and wins.
     */
    override fun zipToHashMap(liveList: List<*>, notLiveList: List<*>): HashMap<Long, EllaBex> {
        return hashMapOf<Long, EllaBex>().apply {
            // notLive
            for (matchId in notLiveList.filterIsInstance<Long>()) {
                put(matchId, EllaBex(matchId, true, true))
            }
            // live
            for (matchId in liveList.filterIsInstance<Long>()) {
                put(matchId, EllaBex(matchId, true, true))
            }
        }
    }

}
