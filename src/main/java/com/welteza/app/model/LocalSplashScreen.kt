/*
 * Describes a splash screen kept on the device: its id, local file, start and end times, a url
 * hash string and a cap on how often it may be shown. It is Serializable so it can be stored or
 * passed as a whole. Equality, hashing and toString use all six fields.
 */
package com.welteza.app.model

import java.io.File
import java.io.Serializable

class LocalSplashScreen(
    val id: String,
    val file: File,
    val endsIn: Long,
    val startsAt: Long,
    val urlHashCode: String,
    val maxShownCount: Int,
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalSplashScreen) return false

        if (id != other.id) return false
        // File equality compares path names, not file contents.
        if (file != other.file) return false
        if (endsIn != other.endsIn) return false
        if (startsAt != other.startsAt) return false
        if (urlHashCode != other.urlHashCode) return false
        if (maxShownCount != other.maxShownCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + file.hashCode()
        // Long.hashCode folds the high and low 32 bits into one Int.
        result = 31 * result + endsIn.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + urlHashCode.hashCode()
        result = 31 * result + maxShownCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalSplashScreen(" +
                "id=$id, " +
                "file=$file, " +
                "endsIn=$endsIn, " +
                "startsAt=$startsAt, " +
                "urlHashCode=$urlHashCode, " +
                "maxShownCount=$maxShownCount" +
                ")"
    }
}
