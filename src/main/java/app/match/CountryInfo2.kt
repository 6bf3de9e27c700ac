/*
 * Maps one JSON object with six short keys onto string fields; every value is read as a string,
 * including the count-named "cm".
 */
package app.match

import com.google.gson.annotations.SerializedName

class CountryInfo2 {

    @SerializedName("rid") val requestId: String? = null
    @SerializedName("id") val itemId: String? = null
    @SerializedName("n") val name: String? = null
    @SerializedName("com") val comment: String? = null
    @SerializedName("ccc") val countryCode: String? = null
    @SerializedName("cm") val commentCount: String? = null

}
