/*
 * Declares a suspending call that returns a DebounceApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.debounceapi.DebounceApi

interface DebounceApiProvider {

    suspend fun provideDebounceApi(): DebounceApi
}
