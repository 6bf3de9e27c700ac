package app.sba

import com.welteza.app.model.SbaInfo
import java.math.BigDecimal

object SbaLevelTabUtils {

    /**
     * The bets made inside the current level and the bets the level spans, as (progress, max);
     * progress stays within 0..max.
     */
    fun getLevelProgress(sbaInfo: SbaInfo): Pair<Int, Int> {
        val level = sbaInfo.curLevelInfo
        val max = (level.endBetsAmount - level.startBetsAmount).max(BigDecimal.ZERO)
        val progress = (sbaInfo.scores - level.startBetsAmount).max(BigDecimal.ZERO).min(max)
        return progress.toInt() to max.toInt()
    }
}
