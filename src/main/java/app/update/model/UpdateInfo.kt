/*
 * Describes one update entry that Gson parses from snake_case JSON keys, with a nested VersionInfo
 * for forced updates. Each field stays null when its key is absent and is read-only outside the
 * class.
 */
package app.update.model

import com.google.gson.annotations.SerializedName

class UpdateInfo {

    @SerializedName("channel")
    var channel: String? = null
        private set

    @SerializedName("whatsnew_url")
    var whatsNewUrl: String? = null
        private set

    @SerializedName("link_to_app")
    var linkToApp: String? = null
        private set

    @SerializedName("version_name")
    var versionName: String? = null
        private set

    @SerializedName("version_latest")
    var versionLatest: String? = null
        private set

    @SerializedName("force_update")
    var forceUpdate: VersionInfo? = null
        private set

}
