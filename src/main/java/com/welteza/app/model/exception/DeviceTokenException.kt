/*
 * Exception for device token failures; both the cause and the message must be non-null.
 */
package com.welteza.app.model.exception

class DeviceTokenException(cause: Throwable, message: String): Exception(message, cause)
