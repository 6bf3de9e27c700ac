/*
 * Maps integer video provider codes to an enum constant and to a readable label.
 */
package com.welteza.app.model

enum class MatchVideoProvider {
    BETRADAR,
    PERFORM,
    IMG,
    OKKO,
    SPORTBOOM,
    OTHER;

    companion object {
        /**
         * Only 0, 2, 3, 4 and 5 get their own constant; null, 1 and every other value become
         * OTHER, so enum ordinals do not equal the codes (PERFORM has ordinal 1 but code 2).
         */
        fun createFromInt(value: Int?): MatchVideoProvider {
            return when (value) {
                0 -> BETRADAR
                2 -> PERFORM
                3 -> IMG
                4 -> OKKO
                5 -> SPORTBOOM
                else -> OTHER
            }
        }

        fun getLabel(value: Int): String {
            val name = when (value) {
                0 -> "BETRADAR"
                1 -> "UNAS"
                2 -> "PERFORM"
                3 -> "IMG"
                4 -> "OKKO"
                5 -> "SPORTBOOM"
                6 -> "SPORTLEVEL"
                7 -> "RPLUMA"
                8 -> "BETCONSTRUCT"
                9 -> "SPORTBOOMSPECIAL"
                10 -> "FIFA1X"
                11 -> "OKKOORIG"
                else -> "UNKNOWN"
            }
            // getLabel knows more codes than the enum does: getLabel(7) gives "RPLUMA (7)", while
            // an unlisted 42 gives "UNKNOWN (42)".
            return "$name ($value)"
        }
    }
}
