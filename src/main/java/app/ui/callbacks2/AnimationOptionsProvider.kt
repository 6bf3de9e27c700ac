/*
 * Decides which feedback effects apply to a match and offers fixed combinations of them.
 * Implementations map a Match to a Result of four flags, and Presets holds ready-made Results they
 * can return.
 */
package app.ui.callbacks2

import app.drive.Match

interface AnimationOptionsProvider {
    data class Result(
        val animate: Boolean,
        val vibrate: Boolean,
        val playLottie: Boolean,
        val reverseSelected: Boolean
    )

    /**
     * NO_LOTTIE and ANIMATED_SILENT differ only in reverseSelected. OFF clears all four flags, and
     * VIBRATE_ONLY keeps just vibrate.
     */
    object Presets {
        val FULL = Result(
            animate = true, vibrate = true, playLottie = true, reverseSelected = true
        )
        val NO_LOTTIE = Result(
            animate = true, vibrate = true, playLottie = false, reverseSelected = true
        )
        val OFF = Result(
            animate = false, vibrate = false, playLottie = false, reverseSelected = false
        )
        val VIBRATE_ONLY = Result(
            animate = false, vibrate = true, playLottie = false, reverseSelected = false
        )
        val ANIMATED_SILENT = Result(
            animate = true, vibrate = true, playLottie = false, reverseSelected = false
        )
    }

    typealias AnimationResult = Result

    typealias DefaultAnimationResult = Presets

    fun resolveOptions(match: Match): Result

    companion object {
        const val defaultFlags: Int = 0
    }
}
