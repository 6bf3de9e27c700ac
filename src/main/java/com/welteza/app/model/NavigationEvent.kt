/*
 * Fixed set of three navigation targets: balance, deposit and live.
 */
package com.welteza.app.model

enum class NavigationEvent {
    BALANCE, DEPOSIT, LIVE
}
