/*
 * Four cases; declaration order fixes the ordinals, with NOT at zero.
 */
package com.welteza.app.model

enum class IsMainStake {
    NOT,
    DRAW,
    FIRST,
    SECOND;
}
