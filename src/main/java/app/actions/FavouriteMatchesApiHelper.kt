package app.actions

import app.leaderboard.contract.ServiceProvider
import app.drive.FavouriteEntry
import app.drive.Match
import app.drive.MatchWithStakes
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.betRadarId
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val API_CALL_DELAY = 50L

class FavouriteMatchesApiHelper(
    private val apiScope: ServiceProvider,
    private val sendError: (Throwable) -> Unit,
    private val forceRefresh: () -> Unit,
) {

    /**
     * Every public call except an early empty return in deleteMatches runs under this one lock, so
     * requests never overlap and each waits API_CALL_DELAY before its call.
     */
    private val mutex = Mutex()

    suspend fun addToAdmin(favouriteType: FavouriteMatchType, matchInfo: Match) {
        mutex.withLock {
            delay(API_CALL_DELAY)
            runCatching {
                val appConfig = apiScope.getNetworkClient().load()
                // The date is divided by 1000 before sending, e.g. 90_000 becomes 90.
                appConfig.subscription.createSubscription(
                    favouriteType.serverKey,
                    matchInfo.sport.id,
                    matchInfo.id,
                    matchInfo.championship.id,
                    "match?id=${matchInfo.id}",
                    matchInfo.date / 1000,
                    matchInfo.sport.name,
                    matchInfo.name,
                    matchInfo.championship.name,
                    matchInfo.team1Name,
                    matchInfo.team2Name,
                    matchInfo.betRadarId
                )
            }.getOrElse {
                // Failures are reported and a refresh forced, never rethrown to the caller.
                sendError(it)
                forceRefresh()
            }
        }
    }

    suspend fun addToKz(matchInfo: Match) {
        mutex.withLock {
            delay(API_CALL_DELAY)
            runCatching {
                val kzApi = apiScope.getCacheStore().load()
                kzApi.database.addFavourite(FavouriteEntry(matchInfo.sport.id, matchInfo.id))
            }.getOrElse {
                // Only a 400 forces a refresh, but every failure is rethrown.
                if (it is BaseNetworkException && it.code == 400) {
                    forceRefresh()
                }

                throw it
            }
        }
    }

    suspend fun deleteAll() {
        mutex.withLock {
            delay(API_CALL_DELAY)
            // A failure here propagates and skips the unsubscribe; unsubscribe failures are
            // swallowed.
            val kzApi = apiScope.getCacheStore().load()
            kzApi.database.clearAllFavourites()

            runCatching {
                val appConfig = apiScope.getNetworkClient().load()
                appConfig.subscription.unsubscribeAll()
            }
        }
    }

    suspend fun syncFavouriteEntries(favouriteEntries: ArrayList<Pair<Int, FavouriteMatches.Entry>>) {
        mutex.withLock {
            delay(API_CALL_DELAY)
            val entries = favouriteEntries.map { FavouriteEntry(sportId = it.first, matchId = it.second.matchId) }
            // An empty list makes no calls at all.
            if (entries.isNotEmpty()) {
                val kzApi = apiScope.getCacheStore().load()
                kzApi.database.syncFavourites(entries)

                // Only LITE and FULL entries are unsubscribed; they still take part in the sync
                // above.
                val entriesToUnsubscribe = favouriteEntries
                    .filter { it.second.type in arrayOf(FavouriteMatchType.LITE, FavouriteMatchType.FULL) }

                if (entriesToUnsubscribe.isNotEmpty()) {
                    runCatching {
                        val appConfig = apiScope.getNetworkClient().load()
                        appConfig.subscription.unsubscribe(entriesToUnsubscribe.map { it.second.matchId })
                    }
                }
            }
        }
    }

    suspend fun deleteMatches(matchesIds: ArrayList<Long>) {
        // Returns before taking the lock, so an empty list adds no delay.
        if (matchesIds.isEmpty()) return

        mutex.withLock {
            delay(API_CALL_DELAY)

            runCatching {
                val appConfig = apiScope.getNetworkClient().load()
                appConfig.subscription.unsubscribe(matchesIds)
            }
        }
    }

    suspend fun deleteFromAdmin(matchInfo: Match) {
        mutex.withLock {
            delay(API_CALL_DELAY)
            runCatching {
                val appConfig = apiScope.getNetworkClient().load()
                appConfig.subscription.deleteSubscription(matchInfo.id)
            }.getOrElse {
                sendError(it)
                forceRefresh()
            }
        }
    }

    suspend fun deleteFromKz(matchInfo: Match) {
        mutex.withLock {
            delay(API_CALL_DELAY)
            runCatching {
                val kzApi = apiScope.getCacheStore().load()
                kzApi.database.removeFavourite(FavouriteEntry(matchInfo.sport.id, matchInfo.id))
            }.getOrElse {
                if (it is BaseNetworkException && it.code == 400) {
                    forceRefresh()
                }

                throw it
            }
        }
    }

    /**
     * Failures propagate to the caller.
     */
    suspend fun getMatches(): List<MatchWithStakes> {
        return mutex.withLock {
            delay(API_CALL_DELAY)
            val kzApi = apiScope.getCacheStore().load()
            kzApi.database.getMatches()
        }
    }

    suspend fun getMatchTypes(): Map<Long, FavouriteMatchType> {
        return mutex.withLock {
            delay(API_CALL_DELAY)

            // Any failure, including an unknown type ordinal, yields an empty map. A repeated
            // matchId keeps the last entry.
            runCatching {
                val appConfig = apiScope.getNetworkClient().load()
                val subscriptions = appConfig.subscription.fetchSubscriptions()
                subscriptions.associate {
                    // Subscription type order: lite, full, favourite
                    it.matchId to when (it.type.ordinal) {
                        0 -> FavouriteMatchType.LITE
                        1 -> FavouriteMatchType.FULL
                        2 -> FavouriteMatchType.FAVOURITE
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }.getOrDefault(emptyMap())
        }
    }
}
