package com.welteza.app.model.exception

/**
 * Occurs when exception is received from GoogleCaptcha component.
 */
class GoogleCaptchaException(cause: Throwable?, message: String): CaptchaException(cause, message)
