/*
 * Abstract base for captcha errors that extends Throwable directly; the cause may be null.
 */
package com.welteza.app.model.exception

abstract class CaptchaException(cause: Throwable?, message: String) : Throwable(message, cause)
