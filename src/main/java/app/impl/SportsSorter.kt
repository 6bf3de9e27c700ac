package app.impl

import app.actions.MatchReorderer
import app.drive.Sport

class SportsSorter : MatchReorderer {

    override fun reorderMatches(sports: List<Sport>, sportsIdsSorting: List<Int>): List<Sport> {
        if (sports.isEmpty()) {
            return sports
        }

        if (sportsIdsSorting.isEmpty()) {
            return sports
        }

        val preferredList = sportsIdsSorting.mapNotNull { id -> sports.find { it.id == id } }

        if (preferredList.isEmpty()) {
            return sports
        }

        val theRest = sports.filter { !sportsIdsSorting.contains(it.id) }

        // Listed (pinned) sports go first, in list order, and unknown ids are skipped: sports 1,2,3
        // with sorting [3,1] give [3,1,2].
        return if (theRest.isEmpty()) preferredList else preferredList + theRest
    }
}
