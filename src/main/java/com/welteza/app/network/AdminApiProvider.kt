/*
 * Declares a suspending call that returns an AdminApi, so callers must run in a coroutine.
 */
package com.welteza.app.network

import com.work.adminapi.AdminApi

interface AdminApiProvider {

    suspend fun providerAdminApi(): AdminApi
}
