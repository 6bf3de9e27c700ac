package com.work.adminapi.exception

/** An admin API request was refused as unauthorized; the refusal is the cause. */
class AdminAuthorizationException(cause: Throwable) : Exception(cause)
