package app.api

import com.google.gson.annotations.SerializedName as b_2

class DescriptionsResponse {

    @b_2("data")
    val data: List<Description>? = null

    class Description {

        @b_2("id")
        val id: Int? = null

        /**
         * Lookups for an absent language key return null.
         */
        @b_2("description")
        val description: Map<String, String>? = null
    }
}
