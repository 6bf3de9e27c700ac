/*
 * Works out the collapsed height of the statistics content once, at construction, from the screen
 * size and the content format.
 */
package app.statistics

import android.app.Application
import app.common.util.getScreenSize
import com.welteza.app.model.StatisticsUIFormat
import kotlin.math.roundToInt

internal class StatisticsContentSizer(
    format: StatisticsUIFormat,
    application: Application,
) {

    internal val contentHeight = run {
        val displaySize = application.getScreenSize()

        when (format) {
            // Three quarters of the y size, e.g. 2000 gives 1500; the UFC format instead takes
            // 105% of the x size.
            StatisticsUIFormat.BET_RADAR -> (0.75 * displaySize.y).roundToInt()
            StatisticsUIFormat.EVENT_CENTER_UFC -> (1.05 * displaySize.x).roundToInt()
        }
    }
}
