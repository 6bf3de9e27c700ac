/*
 * Login reply pairing a message with its kind, TEXT or BLOCK.
 */
package com.welteza.app.model

data class LoginAnswer(
    val type: Type,
    val message: String
) {
    enum class Type {
        TEXT,
        BLOCK
    }
}
