/*
 * Write side of the coefficient change signal; callers fire it without any payload.
 */
package com.welteza.app.other

interface CoefficientChangeEventSender {
    fun sendCoefficientChangeEvent()
}
