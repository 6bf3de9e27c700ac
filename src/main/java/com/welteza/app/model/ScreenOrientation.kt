/*
 * Holds four screen orientations and maps a rotation angle in degrees to one of them. The current
 * orientation is kept while the angle stays within a wide band around it. Only outside that band
 * is a fixed 90-degree sector chosen, so small wobbles near a boundary do not flip the result.
 */
package com.welteza.app.model

enum class ScreenOrientation {

    /**
     * "Естественная ориентация", телефон стоит вертикально
     */
    PORTRAIT,

    /**
     * Вертикальная ориентация вверх ногами
     */
    PORTRAIT_REVERSE,

    LANDSCAPE,

    LANDSCAPE_REVERSE;

    companion object {
        private val logger by lazy { KoinHelper.logger }

        fun getByAngle(angle: Int, curScreenOrientation: ScreenOrientation?): ScreenOrientation {
            // Each band reaches about 80 degrees from the orientation's centre, wider than the 45
            // used below. For example, at 70 degrees a current PORTRAIT is kept, while with no
            // current orientation 70 gives LANDSCAPE_REVERSE.
            val isUseCurrent = when (curScreenOrientation) {
                null -> false

                PORTRAIT -> {
                    (angle in 279..359) || (angle in 0..80)
                }

                PORTRAIT_REVERSE -> {
                    angle in 100..260
                }

                LANDSCAPE -> {
                    angle in 190..350
                }

                LANDSCAPE_REVERSE -> {
                    angle in 10..170
                }
            }

            if (isUseCurrent) return curScreenOrientation ?: PORTRAIT

            // Angles outside 0..359 match no sector and fall through to PORTRAIT.
            return when (angle) {
                in 316..359 ->              PORTRAIT
                in 0..45 ->                 PORTRAIT
                in 46..135 ->               LANDSCAPE_REVERSE
                in 136..225 ->              PORTRAIT_REVERSE
                in 226..315 ->              LANDSCAPE
                else ->                     PORTRAIT
            }
        }
    }
}
