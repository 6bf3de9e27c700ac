package com.work.networkext.exceptions

/** The reply's status is actualStatus where expectedStatus was awaited. */
class NotOkStatusException(
    val actualStatus: String,
    val expectedStatus: String = "ok",
) : Exception("$expectedStatus->$actualStatus")
