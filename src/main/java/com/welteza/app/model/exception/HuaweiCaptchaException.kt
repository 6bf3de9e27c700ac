/*
 * Captcha exception for the Huawei provider; the cause may be null.
 */
package com.welteza.app.model.exception

class HuaweiCaptchaException(cause: Throwable?, message: String): CaptchaException(cause, message)
