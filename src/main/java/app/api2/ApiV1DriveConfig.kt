/*
 * Holds a server url, an API path and a location, all non-null and read-only, and is Serializable.
 * equals and hashCode both use all three fields in the same order, so two instances are
 * interchangeable exactly when all three strings match.
 */
package app.api2

import java.io.Serializable

class ApiV1DriveConfig(url: String, path: String, location: String) : Serializable {
    /**
     * Ссылка на сервер
     */
    val url = url

    /**
     * Путь для доступа к API
     */
    val path = path

    /**
     * Местоположение
     */
    val location = location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiV1DriveConfig) return false

        if (url != other.url) return false
        if (path != other.path) return false
        if (location != other.location) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold over url, path and location, in the order equals checks them.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseApiV1DriveConfig(url=$url, path=$path, location=$location)"
    }
}
