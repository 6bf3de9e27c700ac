/*
 * Gson model for a list of descriptions, each an integer id with a map of string keys to text.
 */
package app.api

import com.google.gson.annotations.SerializedName

class DescriptionsResponse {

    @SerializedName("data")
    val data: List<Description>? = null

    class Description {

        @SerializedName("id")
        val id: Int? = null

        @SerializedName("description")
        val description: Map<String, String>? = null
    }
}
