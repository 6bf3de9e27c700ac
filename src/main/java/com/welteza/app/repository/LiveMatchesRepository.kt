/*
 * Live match feed that inherits the lifecycle start, stop and destroy hooks. A sport id is set
 * through putSportId. Observers of Resource-wrapped match lists are passed in directly rather than
 * a LiveData being returned, so callers add and remove them explicitly.
 */
package com.welteza.app.repository

import androidx.lifecycle.Observer
import com.welteza.app.model.MatchWithStakesAndLinkedMatches
import com.welteza.app.model.Resource

interface LiveMatchesRepository : LifecycleDependRepository {

    fun putSportId(sportId: Int)

    fun subscribeToLiveMatches(
        observer: Observer<Resource<List<MatchWithStakesAndLinkedMatches>>>
    )

    fun unSubscribeFromLiveMatches(
        observer: Observer<Resource<List<MatchWithStakesAndLinkedMatches>>>
    )
}
