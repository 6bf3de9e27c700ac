/*
 * Declares a suspending call that returns a NetworkScopeV1, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.api_v1.NetworkScopeV1

interface NetworkScopeV1Provider {

    suspend fun provideNetworkScopeV1(): NetworkScopeV1
}
