/*
 * Four version states, ordered by declaration from LATEST to FORCE_UPDATE.
 */
package com.welteza.app.model

enum class VersionInfo {

    LATEST, MAY_UPDATE, RECOMMENDED_UPDATE, FORCE_UPDATE
}
