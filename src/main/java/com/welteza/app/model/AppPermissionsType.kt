/*
 * Lists permission kinds, each carrying the string used as its analytics value.
 */
package com.welteza.app.model

enum class AppPermissionsType(val analyticsValue: String) {
    PUSH("push")
}
