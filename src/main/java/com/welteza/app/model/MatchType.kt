/*
 * Lists the kinds of match listing and converts a live flag or a text value into one of them.
 */
package com.welteza.app.model

enum class MatchType {
    LINE,
    LIVE,
    RESULTS;

    companion object {

        fun ofBoolean(isLive: Boolean): MatchType {
            return if (isLive) {
                LIVE
            } else {
                LINE
            }
        }

        /**
         * The match ignores case, so "LIVE" gives LIVE. A null string matches no name and gives
         * null, as does any unknown text.
         */
        fun ofString(string: String?): MatchType? {
            return when {
                string.equals("line", ignoreCase = true) -> LINE
                string.equals("live", ignoreCase = true) -> LIVE
                string.equals("results", ignoreCase = true) -> RESULTS
                else -> null
            }
        }
    }
}
