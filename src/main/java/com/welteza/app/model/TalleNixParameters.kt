/*
 * Carries a list of entries, each a sport, a live flag and a championship. The companion builders
 * make one live entry, one line entry, or both for the same sport and championship.
 */
package com.welteza.app.model

import app.drive.Championship
import app.drive.Sport
import java.io.Serializable

data class TalleNixParameters(val entries: List<Entry>) : Serializable {

    /**
     * True only when every entry shares one sport id, so forLineAndLive gives true; an empty list
     * gives false because the set size is 0.
     */
    val isSingleSport: Boolean = entries.map { it.sport.id }.toSet().size == 1

    class Entry(val sport: Sport, val isLive: Boolean, val championship: Championship) : Serializable

    companion object {
        fun forLineAndLive(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(
                listOf(
                    Entry(sport, true, championship),
                    Entry(sport, false, championship),
                )
            )
        }

        fun forLine(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(listOf(Entry(sport, false, championship)))
        }

        fun forLive(sport: Sport, championship: Championship): TalleNixParameters {
            return TalleNixParameters(listOf(Entry(sport, true, championship)))
        }
    }
}
