/*
 * Gson model for getWinners: the current ISO week plus a list of weeks, each holding its winners
 * and broadcast details. Several Kotlin names differ from their JSON keys, for example
 * "currentIsoWeekNumber" is read into currentWeekInYear and "results" into winners, so renaming a
 * property is safe but changing a key is not.
 */
package com.work.api_v2.model

import com.google.gson.annotations.SerializedName

class EuroDriveResultsResponse {

    @SerializedName("currentIsoWeekNumber")
    var currentWeekInYear: Int? = null
        private set

    @SerializedName("weeks")
    var weeks: List<Week>? = null
        private set

    class Week {

        @SerializedName("isoWeekNumber")
        var weekInYear: Int? = null
            private set

        /**
         * Arrives as a string, not a Boolean, so callers must compare its text.
         */
        @SerializedName("hasResults")
        var hasResults: String? = null
            private set

        @SerializedName("results")
        var winners: List<Winner>? = null
            private set

        @SerializedName("translationUrl")
        var translationUrl: String? = null
            private set

        /**
         * Read as a raw Long from "translationStartUnix"; nothing here converts it to a date.
         */
        @SerializedName("translationStartUnix")
        var translationStartDate: Long? = null
            private set
    }

    /**
     * Declared beside Week rather than inside it, though only Week.winners refers to it.
     */
    class Winner {

        @SerializedName("position")
        var position: Int? = null
            private set

        @SerializedName("prizeName")
        var prizeNames: String? = null
            private set

        @SerializedName("number")
        var number: String? = null
            private set

        @SerializedName("car")
        var isPrizeCar: String? = null
            private set
    }
}
