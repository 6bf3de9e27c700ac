package app.match

import com.google.gson.annotations.SerializedName as ApiField
import java.util.LinkedList

class DataList {

    /**
     * data may be null, so treat null like an empty list when iterating.
     */
    @ApiField("data") val data: LinkedList<DataItem>? = null

    class DataItem {
        @ApiField("id") val itemId: String? = null
        @ApiField("header") val header: String? = null
    }

}
