/*
 * Reads the version sections of the remote config into update settings. The default section
 * becomes a VersionSettingsFull, whose fields each fall back to the built-in defaults. The AG, GS
 * and PM sections each become a VersionSettingsLite tagged with the matching UpdateTypeDirection,
 * or null when the section is unusable. Every wrapper overload replaces an absent section with an
 * empty map, so an absent lite section yields null at the since_version check.
 */
package com.welteza.app.remote.ext

import com.welteza.app.model.PackageModel
import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.remote.ConfigWrapper
import com.welteza.app.remote.defaults.RemoteSettingsDefaults
import com.welteza.app.remote.keys.VersionSettingsKeys
import com.welteza.app.remote.model.VersionSettingsFull
import com.welteza.app.remote.model.VersionSettingsLite
import com.welteza.app.util.getOrDefault
import com.welteza.app.util.intOrNull
import com.welteza.app.util.stringNullableMapOrNull
import com.welteza.app.util.stringOrNull
import com.welteza.app.util.timestampOrNull

fun createVersionSettingsDefault(wrapper: ConfigWrapper): VersionSettingsFull {
    return createVersionSettingsFull(wrapper.getData(VersionSettingsKeys.ID_DEFAULT).orEmpty())
}

fun createVersionSettingsAG(wrapper: ConfigWrapper): VersionSettingsLite? {
    return createVersionSettingsLite(
        wrapper.getData(VersionSettingsKeys.ID_AG).orEmpty(),
        UpdateTypeDirection.AG
    )
}

fun createVersionSettingsGS(wrapper: ConfigWrapper): VersionSettingsLite? {
    return createVersionSettingsLite(
        wrapper.getData(VersionSettingsKeys.ID_GS).orEmpty(),
        UpdateTypeDirection.GS
    )
}

fun createVersionSettingsPM(wrapper: ConfigWrapper): VersionSettingsLite? {
    return createVersionSettingsLite(
        wrapper.getData(VersionSettingsKeys.ID_PM).orEmpty(),
        UpdateTypeDirection.PM
    )
}

private fun createVersionSettingsFull(data: Map<String, Any?>): VersionSettingsFull {
    val default = RemoteSettingsDefaults.defaultVersionSettings

    // Each chain looks up one key, converts the value to the expected type and passes it to
    // getOrDefault with the matching field of defaultVersionSettings.
    val latestApkSize = data[VersionSettingsKeys.LATEST_APK_SIZE_KEY]
        .stringOrNull
        .getOrDefault(default.latestApkSize)

    val latestApkUrl = data[VersionSettingsKeys.LATEST_APK_URL_KEY]
        ?.stringOrNull
        .getOrDefault(default.latestApkUrl)

    val latestAppVersionCode = data[VersionSettingsKeys.LATEST_APP_VERSION_CODE_KEY]
        ?.intOrNull
        .getOrDefault(default.latestAppVersionCode)

    // The timestamp becomes epoch milliseconds through Date.time before the default is applied.
    val latestAppVersionDate = data[VersionSettingsKeys.LATEST_APP_VERSION_DATE_KEY]
        .timestampOrNull
        ?.toDate()
        ?.time
        .getOrDefault(default.latestAppVersionDate)

    // Unlike the other fields, the two description maps have no default, so they stay null when
    // this lookup yields null.
    val descriptionText = data[VersionSettingsKeys.DESCRIPTION_TEXT_KEY]
        .stringNullableMapOrNull

    val shortDescriptionText = data[VersionSettingsKeys.SHORT_DESCRIPTION_TEXT_KEY]
        .stringNullableMapOrNull

    val latestAppVersionName = data[VersionSettingsKeys.LATEST_APP_VERSION_NAME_KEY]
        .stringOrNull
        .getOrDefault(default.latestAppVersionName)

    val minimalAppVersionCode = data[VersionSettingsKeys.MINIMAL_APP_VERSION_CODE_KEY]
        .intOrNull
        .getOrDefault(default.minimalAppVersionCode)

    val recommendedAppVersionCode = data[VersionSettingsKeys.RECOMMENDED_APP_VERSION_CODE_KEY]
        .intOrNull
        .getOrDefault(default.recommendedAppVersionCode)

    val siteUrl = data[VersionSettingsKeys.SITE_URL_KEY]
        .stringOrNull
        .getOrDefault(default.siteUrl)

    return VersionSettingsFull(
        latestAppVersionCode = latestAppVersionCode,
        minimalAppVersionCode = minimalAppVersionCode,
        recommendedAppVersionCode = recommendedAppVersionCode,
        shortDescriptionText = shortDescriptionText,
        descriptionText = descriptionText,
        latestApkSize = latestApkSize,
        latestApkUrl = latestApkUrl,
        latestAppVersionDate = latestAppVersionDate,
        latestAppVersionName = latestAppVersionName,
        siteUrl = siteUrl
    )
}

/**
 * Returns null instead of filling in defaults, so a caller can tell an unusable section apart from
 * a configured one.
 */
private fun createVersionSettingsLite(data: Map<String, Any?>, updateTypeDirection: UpdateTypeDirection): VersionSettingsLite? {
    val minCodeSinceVersion = data[VersionSettingsKeys.SINCE_VERSION_KEY].intOrNull

    // A section with no since_version, or with a since_version above 142, is rejected: 142 passes
    // and 143 returns null.
    if (minCodeSinceVersion == null || minCodeSinceVersion > 142) {
        //we can't handle this config
        return null
    }

    // All three version codes are required, and if any one is missing the whole section is null;
    // the description and package name may be null.
    val latestAppVersionCode = data[VersionSettingsKeys.LATEST_APP_VERSION_CODE_KEY]
        .intOrNull

    if (latestAppVersionCode == null) {
        return null
    }

    // This reads the short description key, and the result fills shortDescriptionText of the lite
    // model.
    val descriptionText = data[VersionSettingsKeys.SHORT_DESCRIPTION_TEXT_KEY]
        .stringNullableMapOrNull

    val minimalAppVersionCode = data[VersionSettingsKeys.MINIMAL_APP_VERSION_CODE_KEY]
        .intOrNull

    if (minimalAppVersionCode == null) {
        return null
    }

    val recommendedAppVersionCode = data[VersionSettingsKeys.RECOMMENDED_APP_VERSION_CODE_KEY]
        .intOrNull

    if (recommendedAppVersionCode == null) {
        return null
    }

    // A missing package name still produces a PackageModel, which is built from null.
    val packageName = data[VersionSettingsKeys.PACKAGE_NAME_KEY].stringOrNull

    return VersionSettingsLite(
        updateTypeDirection = updateTypeDirection,
        latestAppVersionCode = latestAppVersionCode,
        minimalAppVersionCode = minimalAppVersionCode,
        recommendedAppVersionCode = recommendedAppVersionCode,
        shortDescriptionText = descriptionText,
        packageModel = PackageModel(packageName)
    )
}
