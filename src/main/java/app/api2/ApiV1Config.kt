/*
 * Holds the settings for talking to the API: a base url, secret, extra headers, platform, time
 * shift, two optional header names and a comment flag, all taken from the constructor. It also has
 * three fixed values: isDebug, emailSuffix and searchRegion. Every property is read-only. equals,
 * hashCode and toString each use all eleven properties in the same order, and the class is
 * Serializable.
 */
package app.api2

import java.io.Serializable

class ApiV1Config(url: String, secret: String, headers: Map<String, String>, platform: String, timeShift: Int,  xDeviceHeader: String?, googleMetricsHeader: String?, isChampComment2Allowed: Boolean) : Serializable {
    val url = url

    val secret = secret

    /**
     * Флаг отладки
     */
    val isDebug = false

    /**
     * Домен почты
     */
    val emailSuffix = "@example"
    val headers = headers

    /**
     * Идентификатор платформы
     */
    val platform = platform
    /**
     * Сдвиг времени
     */
    val timeShift = timeShift

    /***
     * Регион поиска телефона
     */
    val searchRegion = ".kz"

    /**
     * Название X-device http заголовка, который требуется добавлять в каждый запрос к API
     */
    val xDeviceHeader = xDeviceHeader

    /**
     * Название google-metrics-id http заголовка, который требуется добавлять в каждый запрос к API
     */
    val googleMetricsHeader = googleMetricsHeader

    /**
     * Запрашивать список комментариев на чемпионат
     */
    val isChampComment2Allowed = isChampComment2Allowed

    /**
     * Checks identity first, then type, then each field. isDebug, emailSuffix and searchRegion are
     * the same in every instance, so in practice only the constructor arguments decide equality.
     * headers is compared with Map equality, which looks at the key/value pairs, not at the map's
     * type or insertion order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiV1Config) return false

        if (url != other.url) return false
        if (secret != other.secret) return false
        if (isDebug != other.isDebug) return false
        if (headers != other.headers) return false
        if (platform != other.platform) return false
        if (timeShift != other.timeShift) return false
        if (emailSuffix != other.emailSuffix) return false
        if (searchRegion != other.searchRegion) return false
        if (xDeviceHeader != other.xDeviceHeader) return false
        if (googleMetricsHeader != other.googleMetricsHeader) return false
        return isChampComment2Allowed == other.isChampComment2Allowed
    }

    /**
     * Folds the same fields as equals, with multiplier 31, so equal objects get equal hashes. A
     * null header name adds 0. timeShift is added as its raw Int value. Overflow wraps silently in
     * Int arithmetic, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + secret.hashCode()
        result = 31 * result + isDebug.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + timeShift
        result = 31 * result + emailSuffix.hashCode()
        result = 31 * result + searchRegion.hashCode()
        result = 31 * result + (xDeviceHeader?.hashCode() ?: 0)
        result = 31 * result + (googleMetricsHeader?.hashCode() ?: 0)
        result = 31 * result + isChampComment2Allowed.hashCode()
        return result
    }

    /**
     * Prints every property, including the fixed ones, in the order equals compares them.
     */
    override fun toString(): String {
        return "BaseApiV1Config(url=$url, secret=$secret, isDebug=$isDebug, headers=$headers, platform=$platform, timeShift=$timeShift, emailSuffix=$emailSuffix, searchRegion=$searchRegion, xDeviceHeader=$xDeviceHeader, googleMetricsHeader=$googleMetricsHeader, isChampComment2Allowed=$isChampComment2Allowed)"
    }
}
