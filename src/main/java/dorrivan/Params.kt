/*
 * Serializable request parameters; the secondary constructor fills bundleId and platform with
 * fixed values.
 */
package dorrivan

import java.io.Serializable

data class Params(
    val uid: String?,
    val bundleId: String,
    val platform: String,
    val targetUrl: String?,
    val targetSection: String
) : Serializable {
    constructor(uid: String?, targetUrl: String?, targetSection: String) :
        this(uid, "com.example.app", "android", targetUrl, targetSection)
}
