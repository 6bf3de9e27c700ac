/*
 * Enumerates three directions a change can take: up, down or none.
 */
package com.welteza.app.model

enum class ChangeDirection {
    UP,
    DOWN,
    NOTHING,
}
