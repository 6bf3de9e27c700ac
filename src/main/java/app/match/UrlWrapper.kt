/*
 * Reads the same single "url" key as UrlResponse into a nullable string.
 */
package app.match

import com.google.gson.annotations.SerializedName

class UrlWrapper {

    @SerializedName("url") val url: String? = null

}
