/*
 * Builds an ordered list of update directions for the current device. getVendor picks a Vendor
 * from Build.BRAND, and checkExistingStore asks the PackageManager whether a direction's
 * storePackageName is installed. getUpdateTypeDirectionsPriority combines the two: the vendor sets
 * the order in which installed stores are listed, and UpdateTypeDirection.DEFAULT is appended last
 * on every path. The class needs only a Context, used for its package manager, and keeps no state
 * between calls.
 */
package com.welteza.app.other

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.welteza.app.model.UpdateTypeDirection
import com.welteza.app.model.Vendor

class UpdateTypeDirectionResolver(private val context: Context) {

    fun getUpdateTypeDirectionsPriority(): List<UpdateTypeDirection> {
        val vendor = getVendor()

        // All three store checks run first, whatever the vendor, so each call queries the package
        // manager three times.
        val isAppGalleryInstalled = checkExistingStore(UpdateTypeDirection.AG)
        val isGooglePlayInstalled = checkExistingStore(UpdateTypeDirection.GS)
        val isPlayMarketInstalled = checkExistingStore(UpdateTypeDirection.PM)

        val priority = ArrayList<UpdateTypeDirection>()
        // Only installed stores are added, and the vendor decides their order. For example, on a
        // Vendor.HUAWEI device with AG and GS installed but PM missing, the result is AG, GS,
        // DEFAULT.
        when (vendor) {
            Vendor.SAMSUNG -> {
                if (isGooglePlayInstalled) {
                    priority += UpdateTypeDirection.GS
                }

                if (isPlayMarketInstalled) {
                    priority += UpdateTypeDirection.PM
                }

                if (isAppGalleryInstalled) {
                    priority += UpdateTypeDirection.AG
                }
            }
            Vendor.HUAWEI -> {
                if (isAppGalleryInstalled) {
                    priority += UpdateTypeDirection.AG
                }

                if (isPlayMarketInstalled) {
                    priority += UpdateTypeDirection.PM
                }

                if (isGooglePlayInstalled) {
                    priority += UpdateTypeDirection.GS
                }
            }
            Vendor.OTHER -> {
                if (isPlayMarketInstalled) {
                    priority += UpdateTypeDirection.PM
                }

                if (isGooglePlayInstalled) {
                    priority += UpdateTypeDirection.GS
                }

                if (isAppGalleryInstalled) {
                    priority += UpdateTypeDirection.AG
                }
            }
        }

        // DEFAULT is added unconditionally, so the list is never empty; with no store installed it
        // holds DEFAULT alone.
        priority += UpdateTypeDirection.DEFAULT

        return priority
    }

    private fun getVendor(): Vendor {
        // Branches are tried top to bottom with case-insensitive substring matches, and a brand
        // that matches none falls to Vendor.OTHER.
        return when {
            Build.BRAND.contains("samsung", ignoreCase = true) -> {
                Vendor.SAMSUNG
            }
            // Either of these two brand strings selects the same Vendor.HUAWEI ordering.
            Build.BRAND.contains("honor", ignoreCase = true) ||
            Build.BRAND.contains("huawei", ignoreCase = true) -> {
                Vendor.HUAWEI
            }
            else -> {
                Vendor.OTHER
            }
        }
    }

    private fun checkExistingStore(updateTypeDirection: UpdateTypeDirection): Boolean {
        val packageManager = context.packageManager
        // The returned info is ignored. getApplicationInfo throws NameNotFoundException when the
        // package is absent, and that exception is how a missing store is detected.
        try {
            packageManager.getApplicationInfo(
                updateTypeDirection.storePackageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }
}
