package com.welteza.app.repository

// Repository with alive sports list
interface LiveSportsRepository : SportsRepository, LifecycleDependRepository {

    /**
     * Also inherits sportsLiveData and the lifecycle hooks, with onDestroy empty by default.
     */
    fun reload()
}
