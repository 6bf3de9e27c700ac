/*
 * Holds an entry with an integer id, a name and an integer count, read from short JSON keys.
 */
package app.match

import com.google.gson.annotations.SerializedName

class IdNameEntry {

    @SerializedName("id") val itemId: Int? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("c") val count: Int? = null

}
