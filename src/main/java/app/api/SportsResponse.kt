/*
 * Gson model for a list of sports, each with an id, a map of names and a set of integer ids.
 */
package app.api

import com.google.gson.annotations.SerializedName
import java.util.HashSet

class SportsResponse {

    @SerializedName("data")
    val data: List<Sport>? = null

    class Sport {

        @SerializedName("sportId")
        val sportId: Int? = null

        @SerializedName("name")
        val name: Map<String, String>? = null

        /**
         * Declared as a HashSet, so duplicate ids in the JSON array collapse into one entry.
         */
        @SerializedName("ids")
        val ids: HashSet<Int>? = null
    }
}
