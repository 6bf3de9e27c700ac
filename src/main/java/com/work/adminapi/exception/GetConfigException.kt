package com.work.adminapi.exception

/** The admin settings reply was empty, not JSON, or carried an error; the message tells which. */
class GetConfigException(message: String) : Exception(message)
