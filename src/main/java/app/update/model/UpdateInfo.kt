package app.update.model

import com.google.gson.annotations.SerializedName as ApiField

class UpdateInfo {

    @ApiField("channel")
    var channel: String? = null
        private set

    @ApiField("whatsnew_url")
    var whatsNewUrl: String? = null
        private set

    @ApiField("link_to_app")
    var linkToApp: String? = null
        private set

    @ApiField("version_name")
    var versionName: String? = null
        private set

    @ApiField("version_latest")
    var versionLatest: String? = null
        private set

    /**
     * Nested stable and minimal versions under "force_update"; null when unset, like every field
     * here.
     */
    @ApiField("force_update")
    var forceUpdate: VersionInfo? = null
        private set

}
