package app.lorbetia.model

/**
 * The version service's answer for one update channel: the latest, minimal and stable version
 * codes, the link to the build and the pages describing it.
 */
data class AppUpdateLink(
    val appUpdateType: LinkType,
    val linkToApp: String?,
    val version: String,
    val whatsNewUrl: String?,
    val versionName: String?,
    val versionLatest: Int?,
    val minimalVersion: Int?,
    val stableVersion: Int?,
    val homeUrl: String?,
)
