/*
 * Holds a "url" string read from a JSON reply, or null when it is missing.
 */
package app.match

import com.google.gson.annotations.SerializedName

class UrlResponse {

    @SerializedName("url") val url: String? = null

}
