/*
 * Maps stored integer keys to a login method.
 */
package com.welteza.app.model

enum class LoginMethod(val key: Int) {
    WITH_PHONE(100),
    WITH_CREDENTIAL(101)
    ;

    companion object {

        fun fromKey(key: Int): LoginMethod {
            // Any unknown key, such as 0, falls back to WITH_PHONE instead of failing.
            return LoginMethod.values().firstOrNull { it.key == key } ?: WITH_PHONE
        }
    }
}
