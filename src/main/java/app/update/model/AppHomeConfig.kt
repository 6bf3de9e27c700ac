/*
 * Gson fills the home value and the update entries from JSON, and other code can only read them.
 */
package app.update.model

import com.google.gson.annotations.SerializedName

class AppHomeConfig {
    @SerializedName("home")
    var home: String? = null
        private set

    @SerializedName("source")
    var source: List<UpdateInfo>? = null
        private set
}
