/*
 * Builds MatchChain values from championship lists, favourite entries and the Main screen state.
 * Every path ends in List<Match>?.toMatchChain, which keeps only the first match for each id. A
 * null or empty favourites list gives Defaults.matchChain, as do the Error and Loading states of
 * Main. A null championship list gives an empty chain.
 */
package com.welteza.app.model

import app.bet.splitTeams
import app.drive.ChampionshipMatches
import app.brarerex.model2.TeamsInfo

fun List<ChampionshipMatches>?.asMatchChain4(): MatchChain = this
        ?.flatMap { it.matches }
        ?.map { it.match }
        .toMatchChain()

/**
 * An item counts as an outright when splitTeams yields a blank first or second side from
 * matchName.
 */
fun MatchChain.Item.isOutright(): Boolean {
    val teams = splitTeams(matchName)
    return teams.first.trim().isBlank() || teams.second.trim().isBlank()
}

fun List<FavouriteMatches.Entry>?.toMatchChain(sportId: Int): MatchChain {
    if (this == null) return Defaults.matchChain

    if (isEmpty()) return Defaults.matchChain

    return when (sportId) {
        // all sports: matches grouped by sport, sports in their display order
        -20199 -> {
            val matches = map { it.data.match }

            val matchesGroupedBySportId = matches.groupBy { it.sport.id }

            // Sport groups are ordered by findSportUIModelPosition rather than by id, so the
            // flattened chain follows the sports' display order.
            val matchesSortedBySportId = matchesGroupedBySportId.toSortedMap { sportId1, sportId2 ->
                compareValues(sportId1.findSportUIModelPosition(), sportId2.findSportUIModelPosition())
            }

            matchesSortedBySportId.flatMap { it.value }
                    .toMatchChain()
        }
        else -> {
            // For any other sportId, only the matches of that sport are kept, in list order.
            map { it.data.match }
                    .filter { it.sport.id == sportId }
                    .toMatchChain()
        }
    }
}

fun List<FavouriteMatches.Entry>?.toMatchChain2(): MatchChain {
    if (this == null) return Defaults.matchChain

    if (isEmpty()) return Defaults.matchChain

    return map { it.data.match }
            .toMatchChain()
}

fun MatchChain.Item.toTeamsInfo(): TeamsInfo {
    return TeamsInfo(matchId, matchName, sport.name, betRadarId)
}

fun Main.toMatchChain(): MatchChain {
    return when (this) {
        is Main.Success -> mainMatches?.list
                ?.flatMap { championship -> championship.matches }
                ?.map { it.match }
                .toMatchChain()
        is Main.Error,
        is Main.Loading -> Defaults.matchChain
    }
}
