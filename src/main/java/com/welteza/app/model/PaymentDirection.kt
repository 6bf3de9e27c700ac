/*
 * Links the deposit and withdrawal directions to their string keys.
 */
package com.welteza.app.model

enum class PaymentDirection(val key: String) {

    DEPOSIT("deposit"),
    WITHDRAWAL("withdrawal");

    companion object {
        /**
         * Keys match ignoring case, so "DEPOSIT" gives DEPOSIT, while null or an unknown key gives
         * null.
         */
        fun fromString(string : String?) : PaymentDirection? {
            if(string == null) return null
            return values().firstOrNull {
                it.key.equals(string, true)
            }
        }
    }
}
