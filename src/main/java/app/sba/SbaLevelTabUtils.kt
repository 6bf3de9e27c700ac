/*
 * Turns the player's points into a progress label and percentage for the current level. Progress
 * is the share of the level's point range already covered, computed in BigDecimal and clamped to
 * 0..99, and only the last non-synthetic level reports 100. The label keeps the exact integer
 * while the returned bar value caps 96..99 at 96.
 */
package app.sba

import com.welteza.app.model.SbaInfo
import com.welteza.app.model.SbaLevelInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Высчитываем прогресс по sbaInfo.
 *
 * @return: Pair(progressText, progressPercent) - где progressText - текст в соответствии с прогрессом
 * и progressPercent - соответственный процент прогресса.
 */
fun getLevelProgress(sbaInfo: SbaInfo?): Pair<String, Int> {
    // No info yields an empty label and zero progress.
    if (sbaInfo == null) return Pair("", 0)

    val curLevelInfo = sbaInfo.curLevelInfo
    val endBetsAmount = curLevelInfo.endBetsAmount

    // The final real level always counts as complete, whatever the points.
    val progressBigDecimal = if (curLevelInfo is SbaLevelInfo.NotSynthetic && curLevelInfo.levelStaticInfo.isLast) {
        100.toBigDecimal()
    } else {
        // Проверяем первым делом на обнуление
        val checkedDiffPoints = endBetsAmount - curLevelInfo.startBetsAmount
        // compareTo ignores scale, so 5 and 5.00 count as equal and the division below never sees
        // a zero range.
        if (checkedDiffPoints.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ZERO
        } else {
            val maxValue = 99.toBigDecimal()
            val checkedCurrentPoints = sbaInfo.scores - curLevelInfo.startBetsAmount

            // Kotlin's BigDecimal division rounds half-even at the dividend's scale; for example
            // start 100, end 300 and scores 250 give 150 * 100 / 200 = 75.
            val multps = checkedCurrentPoints.multiply( 100.toBigDecimal() ) / checkedDiffPoints

            // Points below the level start clamp to 0 and anything above 99 stops at 99, so only
            // the last level shows 100.
            if (multps.compareTo(BigDecimal.ZERO) < 0) {
                BigDecimal.ZERO
            } else if (multps > maxValue) {
                maxValue
            } else {
                multps
            }
        }
    }

    // toInt drops any fraction, so 75.9 becomes 75.
    val progress = progressBigDecimal.toInt()

    // Значения 96..99 отображаются как 96
    val progressPercentDisplay = if (progress in 96..99) 96 else progress

    // Built from the unadjusted value, so 98 reads "98%" while the returned percentage is 96.
    val progressText = "$progress%"

    return Pair(progressText, progressPercentDisplay)
}
