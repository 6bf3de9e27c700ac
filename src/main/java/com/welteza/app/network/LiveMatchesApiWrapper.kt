/*
 * Declares a suspending fetch of one sport's matches, returned inside a DataBundle, and inherits
 * whatever ClearedCache declares.
 */
package com.welteza.app.network

import com.welteza.app.model.DataBundle
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.other.ClearedCache

interface LiveMatchesApiWrapper : ClearedCache {

    suspend fun getSportMatches(sportId: Int): DataBundle<List<MatchWithStakesAndLinkedMatches>>
}
