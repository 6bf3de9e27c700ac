package app.mapping2

import app.drive.ChampionshipMatches
import app.drive.UserTrimmingInfo
import com.welteza.app.model.TalleNixParameters

interface ChampMatchesMapper {
    fun sortMatches(source: List<ChampionshipMatches>): List<ChampionshipMatches>
    /**
     * Takes UserTrimmingInfo, so results for one source can differ per user.
     */
    fun applyParameters(source: List<ChampionshipMatches>, info: UserTrimmingInfo): List<ChampionshipMatches>
    fun mapEntry(param: TalleNixParameters.Entry): ChampionshipMatches
}
