/*
 * Holds the single "url" string from a JSON reply, or null when it is absent.
 */
package app.match

import com.google.gson.annotations.SerializedName

class ImageUrl {

    @SerializedName("url") val url: String? = null

}
