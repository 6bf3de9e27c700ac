/*
 * Enumerates four update kinds; ordinals follow declaration order, LATEST first and FORCE last.
 */
package com.welteza.app.model

enum class UpdateType {
    LATEST,
    SILENT,
    RECOMMENDED,
    FORCE
}
