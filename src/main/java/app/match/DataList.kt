/*
 * Wraps a "data" array of id and header string pairs, kept in JSON order in a LinkedList.
 */
package app.match

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

class DataList {

    @SerializedName("data") val data: LinkedList<DataItem>? = null

    class DataItem {
        @SerializedName("id") val itemId: String? = null
        @SerializedName("header") val header: String? = null
    }

}
