package app.match

import com.google.gson.annotations.SerializedName as ApiField

class IdNameEntry {

    /**
     * Here the id is an Int, while CountryInfo2 and DataItem keep ids as Strings.
     */
    @ApiField("id") val itemId: Int? = null
    @ApiField("n") val name: String? = null
    @ApiField("c") val count: Int? = null

}
