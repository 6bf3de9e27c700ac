package app.mapping

import app.drive.SbaScore
import app.match.BonusClubResult
import java.math.BigDecimal

object RangeMapper {
    /**
     * Missing or unparsable fields become zero, so an absent value reads the same as a real zero.
     */
    fun mapRange(data: BonusClubResult): SbaScore {
        return SbaScore(
            score = data.scores?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            endMs = data.endDateMs?.toLongOrNull() ?: 0L,
            startMs = data.startDateMs?.toLongOrNull() ?: 0L,
            levelNumber = data.userLevelNumber?.toIntOrNull() ?: 0
        )
    }
}
