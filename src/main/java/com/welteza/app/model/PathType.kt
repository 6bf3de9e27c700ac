/*
 * Tells whether a path points at a collection or at a single document.
 */
package com.welteza.app.model

enum class PathType {
    COLLECTION,
    DOCUMENT
}
