package com.work.networkext.exceptions

/** Login refused because the account is blocked; body is the server's text for the user. */
class UserBlockedException(val body: String) : Exception(body)
