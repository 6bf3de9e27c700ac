/*
 * Empty map for a null user; otherwise one bonus_level entry, null without sbaInfo.
 */
package com.welteza.app.model

import java.io.Serializable

fun User?.getSpecialParameters(): Map<String, Serializable?> =
    if (this == null) {
        emptyMap()
    } else {
        mapOf(
            "bonus_level" to additionalInfo.sbaInfo?.levelNumber
        )
    }
