/*
 * Serializable set of on/off switches for logging, network-traffic logging, debug info and error
 * display.
 */
package com.welteza.app.model

import java.io.Serializable

data class Flags(
    val isLogEnabled: Boolean,
    val showCleanNetworkError: Boolean,
    val showSplashScreenDebugInfo: Boolean,
    val isLogNetworkTrafficEnabled: Boolean,
    val alwaysShowErrorWhenAddToCoupon: Boolean,
) : Serializable
