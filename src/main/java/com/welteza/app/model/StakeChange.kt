/*
 * Direction of a coefficient move: up, down or unchanged.
 */
package com.welteza.app.model

enum class StakeChange {
    UP, DOWN, NOTHING
}
