/*
 * Maps the keys "i", "n" and "o" to an integer index, a name and an integer order.
 */
package app.match

import com.google.gson.annotations.SerializedName

class ItemCounts {

    @SerializedName("i") val index: Int? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("o") val order: Int? = null

}
