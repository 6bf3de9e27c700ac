package com.welteza.app.model

enum class StrategyOfChangedCoefficient(val analyticsValue: String) {
    NONE("none"),
    ONLY_INCREASED("only_increased"),
    ALL("all");

    companion object {
        /**
         * Matches the constant name ignoring case, not analyticsValue. Null or unknown input
         * returns null.
         */
        fun ofString(string: String?): StrategyOfChangedCoefficient? {
            return values().find { it.name.equals(string, ignoreCase = true) }
        }
    }
}
