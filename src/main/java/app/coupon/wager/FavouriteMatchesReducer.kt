package app.coupon.wager

import app.drive.MatchWithStakes
import app.drive.UserTrimmingInfo
import app.domain.auth.FavouritesRepository.FavouritesChange
import app.mapping2.FavouriteMatchesMapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.applyTrimmingInfo

class FavouriteMatchesReducer : FavouriteMatchesMapper {

    override fun loading(): FavouriteMatches.Loading {
        return FavouriteMatches.Loading(System.currentTimeMillis())
    }

    override fun success(
        matches: List<MatchWithStakes>,
        trimmingInfo: UserTrimmingInfo?,
        subscriptions: Map<Long, FavouriteMatchType>,
        currentFavouriteMatches: FavouriteMatches
    ): FavouriteMatches.Success {
        // Error and Loading carry no entries, so they are replaced outright. Only a previous
        // Success has local pending states to keep.
        return when (currentFavouriteMatches) {
            is FavouriteMatches.Error,
            is FavouriteMatches.Loading -> successFromTypes(matches, trimmingInfo, subscriptions)
            is FavouriteMatches.Success -> {
                val oldEntries = currentFavouriteMatches.entries
                val newEntries =
                    successFromTypes(matches, trimmingInfo, subscriptions).entries
                // Entries still being added locally that the server list lacks are kept, so they
                // don't vanish before the add completes.
                val addingEntries = oldEntries.filter { oldEntry ->
                    val doNotExist = !newEntries.any { it.matchId == oldEntry.matchId }
                    doNotExist && oldEntry.state == FavouriteMatches.State.ADDING
                }

                // Kept ADDING entries go first, then the server entries in server order. Old
                // entries that are missing and not ADDING are dropped.
                val mergedEntries = mutableListOf<FavouriteMatches.Entry>()

                mergedEntries.addAll(addingEntries)

                newEntries.forEach { newOne ->
                    val copy = oldEntries.find { it.matchId == newOne.matchId }
                    // A match in both lists takes fresh data from the server but keeps its old
                    // state, e.g. DELETING stays DELETING until applyDelete runs.
                    val entry = copy?.let { entry ->
                        newOne.copy(state = entry.state)
                    } ?: newOne
                    mergedEntries.add(entry)
                }

                FavouriteMatches.Success(mergedEntries)
            }
        }
    }

    override fun error(throwable: Throwable): FavouriteMatches.Error {
        return FavouriteMatches.Error(throwable, System.currentTimeMillis())
    }

    override fun applyAdd(
        action: FavouritesChange.Add,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        // If no ADDING entry exists for the match, the same list instance is returned unchanged.
        val matchingEntry = entries.run {
            find {
                it.matchId == action.matchId && it.state == FavouriteMatches.State.ADDING
            }
        } ?: return entries

        return entries.toMutableList().apply {
            remove(matchingEntry)
        }
    }

    override fun applyDelete(
        action: FavouritesChange.Delete,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        // Only a DELETING entry is reset to REAL; any other state leaves the list untouched.
        val matchingEntry = entries.run {
            find {
                it.matchId == action.matchId && it.state == FavouriteMatches.State.DELETING
            }
        } ?: return entries

        return matchingEntry.copy(state = FavouriteMatches.State.REAL).run {
            removeEntry(this, entries)
        }
    }

    override fun applyUpdate(
        action: FavouritesChange.Update,
        entries: List<FavouriteMatches.Entry>
    ): List<FavouriteMatches.Entry> {
        val matchingEntry = entries.run {
            find {
                it.matchId == action.matchId && it.state == FavouriteMatches.State.UPDATING
            }
        } ?: return entries

        // Takes the type from action.fromType and clears the pending state in the same step.
        return matchingEntry.copy(type = action.fromType, state = FavouriteMatches.State.REAL)
            .let { newEntry ->
                removeEntry(newEntry, entries)
            }
    }

    override fun successFromTypes(
        matches: List<MatchWithStakes>,
        trimmingInfo: UserTrimmingInfo?,
        subscriptions: Map<Long, FavouriteMatchType>
    ): FavouriteMatches.Success {
        // A match with no subscription defaults to FAVOURITE, and every entry starts as REAL.
        return matches.map { matchAndStakes ->
            val type = subscriptions[matchAndStakes.match.id] ?: FavouriteMatchType.FAVOURITE
            FavouriteMatches.Entry(
                type,
                matchAndStakes.applyTrimmingInfo(trimmingInfo),
                FavouriteMatches.State.REAL
            )
        }.run {
            FavouriteMatches.Success(this)
        }
    }

    override fun addEntry(
        newEntry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        // Prepends newEntry, so it sorts before all existing entries.
        return ArrayList<FavouriteMatches.Entry>(entries.size + 1).apply {
            add(newEntry)
            addAll(entries)
        }
    }

    override fun removeEntry(
        newEntry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        // Each entry whose matchId equals newEntry's is replaced by newEntry, in place. Nothing is
        // removed and the size stays the same.
        return ArrayList<FavouriteMatches.Entry>().apply {
            entries.forEach { oldEntry ->
                if (oldEntry.matchId == newEntry.matchId) {
                    add(newEntry)
                } else {
                    add(oldEntry)
                }
            }
        }
    }

    override fun mergeEntries(
        entries: List<FavouriteMatches.Entry>,
        matchIds: ArrayList<Long>
    ): ArrayList<FavouriteMatches.Entry> {
        // Returns a new list without any entry whose matchId is in matchIds.
        return entries.filterTo(ArrayList()) { e ->
            !matchIds.contains(e.matchId)
        }
    }

    override fun toggleEntry(
        entry: FavouriteMatches.Entry,
        entries: List<FavouriteMatches.Entry>
    ): ArrayList<FavouriteMatches.Entry> {
        // Removes the first entry equal to entry as a whole, not by matchId.
        return entries.toMutableList().apply {
            remove(entry)
        } as ArrayList<FavouriteMatches.Entry>
    }
}
