/*
 * Marker type passed unchanged from FlexibleAdapter to each holder's bind call.
 */
package com.welteza.app.uiCore.listCore

interface FlexibleCallback
