/*
 * Lists the profile tabs, each with a numeric id, and BALANCE as the default.
 */
package com.welteza.app.model

enum class ProfileTab(val uniqueId: Long) {
    BALANCE(128), SBA(256);

    companion object {
        val default = BALANCE
    }
}
