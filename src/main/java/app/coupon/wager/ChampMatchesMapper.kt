package app.coupon.wager

import app.drive.ChampionshipMatches
import app.drive.UserTrimmingInfo
import app.mapping2.ChampMatchesMapper as ChampionshipMatchesMapper
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.applyTrimmingInfo

/**
 * The champ matches screen's championships: each one's matches in start order, and with the
 * signed-in user's coefficient trimming applied.
 */
class ChampMatchesMapper : ChampionshipMatchesMapper {

    override fun sortMatches(source: List<ChampionshipMatches>): List<ChampionshipMatches> =
        source.map { it.copy(matches = it.matches.sortedBy { matchWithStakes -> matchWithStakes.match.date }) }

    override fun applyParameters(source: List<ChampionshipMatches>, info: UserTrimmingInfo): List<ChampionshipMatches> =
        source.map { it.copy(matches = it.matches.applyTrimmingInfo(info)) }

    override fun mapEntry(param: TalleNixParameters.Entry): ChampionshipMatches =
        ChampionshipMatches(param.sport, emptyList(), param.championship)
}
