/*
 * Holds the stable and minimal version strings read from force_update, and absent keys leave them
 * null.
 */
package app.update.model

import com.google.gson.annotations.SerializedName

class VersionInfo {

    @SerializedName("version_stable")
    var stableVersion: String? = null
        private set

    @SerializedName("version_minimal")
    var minimalVersion: String? = null
        private set
}
