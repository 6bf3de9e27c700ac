/*
 * Exposes the two API clients that a network scope provides.
 */
package com.work.api_v2

import com.work.api_v2.api.BestExpressApi
import com.work.api_v2.api.EuroDriveApi

interface NetworkScopeV2 {
    val bestExpressApi: BestExpressApi
    val euroDriveApi: EuroDriveApi
}
