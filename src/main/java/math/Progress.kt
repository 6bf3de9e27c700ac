package math

import kotlin.math.roundToInt

/**
 * A percentage to the nearest whole number, as the download progress shows it.
 */
fun roundProgress(progress: Double): Int = progress.roundToInt()
