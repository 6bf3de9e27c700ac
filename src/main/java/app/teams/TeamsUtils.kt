/*
 * Builds a cached team-logo record from a teams lookup result. Each field prefers the primary
 * entry and falls back to the alternate one. Every record, even one built from a null result, is
 * stamped with the current time.
 */
package app.teams

import teamsdata.TeamsResult
import app.brarerex.model2.CachedTeams
import app.brarerex.model2.TeamLogo
import app.brarerex.model2.TeamsInfo

/**
 * The value is trimmed first, so a whitespace-only string becomes null.
 */
fun nonBlankOrNull(value: String?): String? =
    value?.trim()?.takeIf { it.isNotBlank() }

fun httpsUrlOrNull(value: String?): String? =
    value?.trim()?.takeIf { it.startsWith("https://", ignoreCase = true) }

fun buildTeamsInfo(result: TeamsResult?, teamsInfo: TeamsInfo): CachedTeams {
    val now = System.currentTimeMillis()
    if (result == null) {
        return CachedTeams(
            homeTeam = null,
            awayTeam = null,
            teamsInfo = teamsInfo,
            saveDate = now
        )
    }

    // URL and preview are chosen separately, so one logo can pair the primary URL with the
    // fallback's preview.
    val homeUrl = httpsUrlOrNull(result.home()?.url()) ?: httpsUrlOrNull(result.homeFallback()?.url())
    val awayUrl = httpsUrlOrNull(result.away()?.url()) ?: httpsUrlOrNull(result.awayFallback()?.url())
    val homeKey = nonBlankOrNull(result.home()?.preview()) ?: nonBlankOrNull(result.homeFallback()?.preview())
    val awayKey = nonBlankOrNull(result.away()?.preview()) ?: nonBlankOrNull(result.awayFallback()?.preview())

    // A side gets a TeamLogo only when a usable https URL was found; a preview without a URL is
    // dropped.
    return CachedTeams(
        homeTeam = homeUrl?.let { TeamLogo(url = it, preview = homeKey) },
        awayTeam = awayUrl?.let { TeamLogo(url = it, preview = awayKey) },
        teamsInfo = teamsInfo,
        saveDate = now
    )
}
