/*
 * Gson body that carries the sections as one string, not as a list.
 */
package app.api

import com.google.gson.annotations.SerializedName

class SectionsPayload {

    @SerializedName("sections")
    val sections: String? = null
}
