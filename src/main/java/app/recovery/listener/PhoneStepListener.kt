/*
 * Receiver for a phone step's outcome: an entered phone, an error message, or dismissal.
 */
package app.recovery.listener

interface PhoneStepListener {
    fun onPhoneEntered(phone: String)
    fun onPhoneError(error: String)
    fun onDismiss()
}
