/*
 * Results list with a header string and items, each item having an id, a timestamp, team names and
 * a nested object whose main field is a string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class MatchesResultsResponse {

    @SerializedName("h")
    val champAndMatchName: String? = null

    @SerializedName("rs")
    val items: LinkedList<Item>? = null

    class Item {

        @SerializedName("id")
        val matchId: Long? = null

        @SerializedName("timestamp")
        val date: Long? = null

        @SerializedName("h")
        val teamNames: String? = null

        /**
         * Nested object under it, so main is read as data?.main and is null if either level is
         * missing.
         */
        @SerializedName("it")
        val data: Data? = null

    }

    class Data {

        @SerializedName("main")
        val main: String? = null

    }

}
