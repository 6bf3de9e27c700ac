package app.mapping

import app.drive.Sport
import app.match.LineEvent
import com.google.gson.Gson
import com.welteza.app.model.BallOwner
import com.welteza.app.model.MatchStatus
import com.welteza.app.model.MatchType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A single match's answer, read by Gson as the network layer reads it, mapped into the match and
 * its stake groups: stakes with odds of 1 or less are dropped, the market specifier is what
 * follows the first ':' of the apid, and a line match without an open bet line is suspended.
 */
class LineEventMapperTest {

    private val event = Gson().fromJson(
        """
        {"id":"77","n":"Astana - Kairat","c1":"Astana","c2":"Kairat","champid":"5","cn":"Premier League",
         "bl":"0","ball":"L","b":"123",
         "it":[{"id":"1","n":"Total","mg_id":"9","i":[
           {"id":"11","n":"Over 2.5","v":"1.85","apid":"77:total:2.5","ma":"18"},
           {"id":"12","n":"Under 2.5","v":"1.00","apid":"77:total:2.5","ma":"18"},
           {"id":"13","n":"Draw","v":"3.2","apid":"draw","ma":"1"}]}]}
        """.trimIndent(),
        LineEvent::class.java
    )

    @Test
    fun stakeGroupsKeepPlayableOddsWithTheirSpecifier() {
        val group = event.toMarketGroups().single()

        assertEquals("Total", group.category.name)
        assertEquals(listOf("11", "13"), group.stakes.map { it.stakeId.toString() })
        assertEquals(listOf("total:2.5", ""), group.stakes.map { it.marketData })
    }

    @Test
    fun lineMatchWithoutBetLineIsSuspended() {
        val match = event.toEvent(Sport(1, "Football", null), 77, 0, MatchType.LINE, false)

        assertEquals(MatchStatus.SUSPENDED, match.status)
        assertEquals(BallOwner.TEAM1, match.matchInfo.ballOwner)
        assertEquals(123L, match.additionalProperties["bet_radar_id"])
        assertEquals("Premier League", match.championship.name)
    }
}
