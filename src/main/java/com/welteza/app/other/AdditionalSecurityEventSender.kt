/*
 * Write side of the additional security signal; callers fire it without any payload.
 */
package com.welteza.app.other

interface AdditionalSecurityEventSender {
    fun sendAdditionalSecurityEvent()
}
