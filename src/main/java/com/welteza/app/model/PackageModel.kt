/*
 * Wraps an optional package name for serialization.
 */
package com.welteza.app.model

import android.content.Context
import java.io.Serializable

data class PackageModel(private val packageName: String?) : Serializable {

    fun getPackageName(context: Context): String {
        // A null or blank stored name falls back to the running app's own package name.
        if (packageName == null || packageName.isBlank()) {
            return context.packageName
        }
        return packageName
    }
}
