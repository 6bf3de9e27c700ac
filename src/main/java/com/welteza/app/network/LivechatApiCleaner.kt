/*
 * A one-method contract: implementers provide tryCleanInstance, taking nothing and returning
 * nothing.
 */
package com.welteza.app.network

interface LivechatApiCleaner {

    fun tryCleanInstance()
}
