package app.api

import com.google.gson.annotations.SerializedName as b_2
import java.util.HashSet

class SportsResponse {

    @b_2("data")
    val data: List<Sport>? = null

    class Sport {

        @b_2("sportId")
        val sportId: Int? = null

        @b_2("name")
        val name: Map<String, String>? = null

        /**
         * A HashSet, so duplicate ids collapse and order is not kept.
         */
        @b_2("ids")
        val ids: HashSet<Int>? = null
    }
}
