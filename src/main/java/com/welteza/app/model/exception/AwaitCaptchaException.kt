package com.welteza.app.model.exception

import com.welteza.app.model.SendCodeSource

/** Sending the code needs a captcha first; sendCodeSource tells which screen asked for the code. */
class AwaitCaptchaException(val sendCodeSource: SendCodeSource) : Exception()
