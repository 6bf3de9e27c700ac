package com.welteza.app.repository

// Repository with all types of sports.
interface AllSportsRepository : SportsRepository {

    /**
     * Neither method returns anything, so callers see the result only through the inherited
     * sportsLiveData.
     */
    fun load()

    fun refreshAsync()
}
