/*
 * Three states for loading tech info: full, loading or local-only.
 */
package com.welteza.app.model

enum class TechInfoStatus {
    FULL, LOADING, ONLY_LOCAL
}
