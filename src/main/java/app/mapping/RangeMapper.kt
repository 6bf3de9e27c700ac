/*
 * Parses the bonus club's string fields into an Sba, using zero for any missing or unparsable
 * score, date or level number.
 */
package app.mapping

import app.drive.Sba
import app.match.BonusClubResult
import java.math.BigDecimal

object RangeMapper {
    fun mapRange(data: BonusClubResult): Sba {
        return Sba(
            scores = data.scores?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            endDateMs = data.endDateMs?.toLongOrNull() ?: 0L,
            startDateMs = data.startDateMs?.toLongOrNull() ?: 0L,
            userLevelNumber = data.userLevelNumber?.toIntOrNull() ?: 0
        )
    }
}
