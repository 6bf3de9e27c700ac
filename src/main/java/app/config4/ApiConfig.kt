/*
 * Holds the "url" value mapped by Gson; only this class can set it.
 */
package app.config4

import com.google.gson.annotations.SerializedName

class ApiConfig {
    @SerializedName("url")
    var url: String? = null
        private set
}
