/*
 * Maps app stores to their display names, package names and a deep-link mask. It builds a store
 * page URI for a given package by filling the mask.
 */
package com.welteza.app.model

import android.net.Uri
import com.welteza.app.util.toUri

enum class UpdateTypeDirection(
    val storeName: String,
    val storePackageName: String,
    val uriMask: String
) {
    AG(
        "App Gallery",
        "com.huawei.appmarket",
        "appmarket://details?id=[PACKAGE_NAME]"
    ),
    GS(
        "Galaxy Store",
        "com.sec.android.app.samsungapps",
        "samsungapps://ProductDetail/[PACKAGE_NAME]"
    ),
    PM(
        "Play Market",
        "com.android.vending",
        "market://details?id=[PACKAGE_NAME]"
    ),
    DEFAULT(
        "NO NAME",
        "no.name",
        "",
    );

    fun formUri(appPackageName: String): Uri? {
        // DEFAULT has an empty mask, so it yields null instead of a URI.
        if (uriMask.isBlank()) return null
        return uriMask.replace("[PACKAGE_NAME]", appPackageName).toUri()
    }

}
