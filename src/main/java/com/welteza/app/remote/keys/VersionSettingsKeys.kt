/*
 * Names the four version sections and their fields: ID_DEFAULT feeds the full builder, while
 * ID_AG, ID_GS and ID_PM feed the lite builder, and the two builders share most field keys.
 */
package com.welteza.app.remote.keys

object VersionSettingsKeys {
    const val ID_DEFAULT = "VersionSettings"
    const val ID_AG = "VersionSettingsAG"
    const val ID_GS = "VersionSettingsGS"
    const val ID_PM = "VersionSettingsPM"

    /**
     * The lite builder checks since_version against 142 before it reads any other field.
     */
    const val SINCE_VERSION_KEY = "since_version"

    const val LATEST_APK_SIZE_KEY = "latest_apk_size"
    const val LATEST_APK_URL_KEY = "latest_apk_url"
    const val LATEST_APP_VERSION_CODE_KEY = "latest_app_version_code"
    const val LATEST_APP_VERSION_DATE_KEY = "latest_app_version_date"
    const val DESCRIPTION_TEXT_KEY = "description_text"
    const val SHORT_DESCRIPTION_TEXT_KEY = "short_description_text"
    const val LATEST_APP_VERSION_NAME_KEY = "latest_app_version_name"
    const val MINIMAL_APP_VERSION_CODE_KEY = "minimal_app_version_code"
    const val RECOMMENDED_APP_VERSION_CODE_KEY = "recommended_app_version_code"
    const val SITE_URL_KEY = "site_url"

    const val PACKAGE_NAME_KEY = "package_name"
}
