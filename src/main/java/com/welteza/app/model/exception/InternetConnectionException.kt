package com.welteza.app.model.exception

import java.io.IOException

/** The device has no working internet connection. */
class InternetConnectionException(message: String? = null) : IOException(message)
