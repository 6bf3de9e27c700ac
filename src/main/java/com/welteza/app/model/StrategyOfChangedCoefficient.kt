package com.welteza.app.model

enum class StrategyOfChangedCoefficient(val analyticsValue: String) {
    NONE("none"),
    ONLY_INCREASED("only_increased"),
    ALL("all");

    val flagIsAnyCoeff: Boolean get() = this == ALL
    val flagIsIncreasedCoeff: Boolean get() = this == ONLY_INCREASED

    /** The save_any code that the bet calls send for this strategy. */
    val id: Int get() = when (this) {
        NONE -> 1
        ONLY_INCREASED -> 2
        ALL -> 3
    }

    companion object {
        /** The "any" flag wins over the "increased" one; neither gives NONE. */
        fun createFrom(anyCoeff: Boolean, increasedCoeff: Boolean): StrategyOfChangedCoefficient =
            if (anyCoeff) ALL else if (increasedCoeff) ONLY_INCREASED else NONE

        /**
         * Matches the constant name ignoring case, not analyticsValue. Null or unknown input
         * returns null.
         */
        fun ofString(string: String?): StrategyOfChangedCoefficient? {
            return values().find { it.name.equals(string, ignoreCase = true) }
        }
    }
}
