/*
 * Maps two filter kinds to fixed string keys; the key values differ from the enum names.
 */
package com.welteza.app.model

enum class DataFilter(val key: String) {
    SEARCH_MATCHES_FILTER(".kz"),
    GIF_FILTER("betkz")
}
