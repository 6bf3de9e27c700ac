package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchNotification

/**
 * Builds the subscribe body for one admin user. Every field except the login is fixed at
 * construction, so one instance can serve many users.
 */
class SubscribeRequestFactory(
    private val type: String,
    private val sportId: Int,
    private val matchId: Long,
    private val champId: Long,
    private val pushLink: String,
    private val startsAt: Long,
    private val matchName: String,
    private val champName: String,
    private val sportName: String,
    private val team1Name: String,
    private val team2Name: String,
    private val radarId: Long,
) :
    (AdminUser) -> MatchNotification {
    override fun invoke(adminUser: AdminUser): MatchNotification =
        MatchNotification(
            type,
            adminUser.login,
            sportId,
            matchId,
            champId,
            pushLink,
            startsAt,
            matchName,
            champName,
            sportName, team1Name, team2Name, radarId
        )
}
