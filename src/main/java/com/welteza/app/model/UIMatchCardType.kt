/*
 * Match card layouts, each with a lowercase analytics string; tryValueOf turns a stored name back
 * into a constant.
 */
package com.welteza.app.model

enum class UIMatchCardType(val analyticsValue: String) {
    MODERN("modern"),
    CLASSIC("classic"),
    COMPACT("compact");

    companion object {
        /**
         * Null, or any name valueOf rejects, such as lowercase "modern", gives null instead of an
         * exception.
         */
        fun tryValueOf(name: String?): UIMatchCardType? {
            name ?: return null
            return try {
                valueOf(name)
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}
