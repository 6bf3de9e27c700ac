/*
 * A serializable value type describing one splash screen entry, with hand-written equality,
 * hashing and text form over all six properties.
 */
package adminapi.model

import java.io.Serializable

class SplashScreen(
    val id:String,
    val url:String,
    val endsIn:Long,
    val startsAt:Long,
    val extension:String,
    val maxShownCount: Int
) : Serializable {

    /**
     * Two instances are equal only when all six properties match; the identity check returns
     * early, and a non-SplashScreen argument, null included, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashScreen) return false

        if (id != other.id) return false
        if (url != other.url) return false
        if (endsIn != other.endsIn) return false
        if (startsAt != other.startsAt) return false
        if (extension != other.extension) return false
        if(maxShownCount!=other.maxShownCount)return false

        return true
    }

    /**
     * Folds the same six fields that equals compares, in declaration order, with the usual
     * multiplier of 31, so equal instances always get equal hashes; overflow just wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + endsIn.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + maxShownCount
        return result
    }

    override fun toString(): String {
        return "SplashScreen(id=$id, url=$url, endsIn=$endsIn, startsAt=$startsAt, extension=$extension, maxShownCount=$maxShownCount)"
    }
}
