package app.update.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Both versions stay null until set, and the setters are private to this class.
 */
class VersionInfo {

    @ApiField("version_stable")
    var stableVersion: String? = null
        private set

    @ApiField("version_minimal")
    var minimalVersion: String? = null
        private set
}
