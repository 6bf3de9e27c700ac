/*
 * Value holder for a first-format version payload: site and per-language post links, APK size,
 * description, version codes and name, and the download mode and link. It has no behaviour of its
 * own. Its equals, hashCode and toString are written by hand over every field, so instances act as
 * values in sets, maps and comparisons.
 */
package com.welteza.app.remote.model

import com.welteza.app.model.UpdateDescription

class VersionSettingsV1(
    val siteUrl: String,
    val postUrlLangMap: Map<String, String>?,
    val postsUrlLangMap: Map<String, String>?,
    val latestApkSize: String,
    val updateDescription: UpdateDescription,
    val latestAppVersionDate: Long?,
    val minimalAppVersionCode: Int,
    val recommendedAppVersionCode: Int,
    val downloadBy: UpdateSettings.DownloadBy,
    val downloadLink: String,
    val latestAppVersionCode: Int,
    val latestAppVersionName: String,
) {
    /**
     * A field compared here but left out of hashCode only weakens hashing. A field hashed but not
     * compared here would break the equals/hashCode contract.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionSettingsV1) return false

        if (siteUrl != other.siteUrl) return false
        if (postUrlLangMap != other.postUrlLangMap) return false
        if (postsUrlLangMap != other.postsUrlLangMap) return false
        if (latestApkSize != other.latestApkSize) return false
        if (updateDescription != other.updateDescription) return false
        if (latestAppVersionDate != other.latestAppVersionDate) return false
        if (minimalAppVersionCode != other.minimalAppVersionCode) return false
        if (recommendedAppVersionCode != other.recommendedAppVersionCode) return false
        if (downloadBy != other.downloadBy) return false
        if (downloadLink != other.downloadLink) return false
        if (latestAppVersionCode != other.latestAppVersionCode) return false
        if (latestAppVersionName != other.latestAppVersionName) return false

        return true
    }

    /**
     * The fields are folded in declaration order with multiplier 31. A null nullable field adds 0,
     * the same as an empty map, so those two collide in the hash while equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        var result = siteUrl.hashCode()
        result = 31 * result + (postUrlLangMap?.hashCode() ?: 0)
        result = 31 * result + (postsUrlLangMap?.hashCode() ?: 0)
        result = 31 * result + latestApkSize.hashCode()
        result = 31 * result + updateDescription.hashCode()
        result = 31 * result + (latestAppVersionDate?.hashCode() ?: 0)
        // Int codes are added as they are, since an Int hashes to its own value. For example, a
        // running result of 1 and a code of 5 give 36.
        result = 31 * result + minimalAppVersionCode
        result = 31 * result + recommendedAppVersionCode
        result = 31 * result + downloadBy.hashCode()
        result = 31 * result + downloadLink.hashCode()
        result = 31 * result + latestAppVersionCode
        result = 31 * result + latestAppVersionName.hashCode()
        return result
    }

    /**
     * Every field appears in the text, including both language maps in full, so the output grows
     * with the number of languages.
     */
    override fun toString(): String {
        return "VersionSettingsV1(siteUrl=$siteUrl, postUrlLangMap=$postUrlLangMap, postsUrlLangMap=$postsUrlLangMap, latestApkSize=$latestApkSize, updateDescription=$updateDescription, latestAppVersionDate=$latestAppVersionDate, minimalAppVersionCode=$minimalAppVersionCode, recommendedAppVersionCode=$recommendedAppVersionCode, downloadBy=$downloadBy, downloadLink=$downloadLink, latestAppVersionCode=$latestAppVersionCode, latestAppVersionName=$latestAppVersionName)"
    }
}
