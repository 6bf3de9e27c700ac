/*
 * Chooses between two ways of getting a key: login only, or common or login.
 */
package com.welteza.app.model

enum class GetKeyStrategy {
    ONLY_LOGIN,
    COMMON_OR_LOGIN,
}
