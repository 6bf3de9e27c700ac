/*
 * Each email field mode is tied to the lowercase key used to parse it.
 */
package com.welteza.app.model

/**
visibility of the email field at registration
 */
enum class RegisterEmail(val key: String) {
    NOT_VISIBLE("not_visible"),
    VISIBLE_OPTIONAL("visible_optional"),
    VISIBLE_NOT_OPTIONAL("visible_not_optional");

    companion object {
        /**
         * Matching ignores case, so "VISIBLE_OPTIONAL" finds VISIBLE_OPTIONAL. Any unknown key
         * throws IllegalArgumentException.
         */
        fun fromString(string: String): RegisterEmail {
            return values().find { it.key.equals(string, true) }
                ?: throw IllegalArgumentException("Not valid key for RegisterEmail")
        }
    }
}
