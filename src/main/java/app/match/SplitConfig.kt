/*
 * Holds the "divider" and "co_real" values, and reads both as strings.
 */
package app.match

import com.google.gson.annotations.SerializedName

class SplitConfig {

    @SerializedName("divider") val divider: String? = null
    @SerializedName("co_real") val coReal: String? = null

}
