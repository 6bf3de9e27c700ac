package app.match

import com.google.gson.annotations.SerializedName as ApiField

class CountryInfo2 {

    @ApiField("rid") val requestId: String? = null
    @ApiField("id") val itemId: String? = null
    @ApiField("n") val name: String? = null
    @ApiField("com") val comment: String? = null
    @ApiField("ccc") val countryCode: String? = null
    /**
     * commentCount is a String, so numeric use needs parsing first.
     */
    @ApiField("cm") val commentCount: String? = null

}
