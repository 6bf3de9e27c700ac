package app.match

import com.google.gson.annotations.SerializedName as ApiField

class ItemCounts {

    /**
     * index and order are separate Int keys ("i" and "o"), and either may be null.
     */
    @ApiField("i") val index: Int? = null
    @ApiField("n") val name: String? = null
    @ApiField("o") val order: Int? = null

}
