/*
 * Lists where remote config came from, each with a short display label.
 */
package com.welteza.app.model

enum class RemoteConfigSource(
    val uiName: String,
) {
    DEFAULT("DEFAULT"),
    REMOTE_FROM_FB("RFF"),
    CACHED_FROM_ADMIN("CFA"),
    REMOTE_FROM_ADMIN("RFA"),
}
