/*
 * Contract for turning a throwable into a user-facing message, or only reporting it.
 */
package com.welteza.app.handler

interface ErrorMessageHandler {
    fun handleAndReport(throwable: Throwable): String
    fun justReport(throwable: Throwable)
}
