package com.welteza.app.model

/** The empty error-report id, given when an error was not sent to the report service. */
const val DEFAULT_SENTRY_ID: String = "00000000000000000000000000000000"
