/*
 * Tags each MainState with where its data came from, either LIVE or ADMIN.
 */
package com.welteza.app.model

enum class MainSource {
    LIVE, ADMIN
}
