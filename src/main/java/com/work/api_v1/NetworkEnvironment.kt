/*
 * Groups error interceptors, split into auth and non-auth lists, with a NetworkProvider.
 */
package com.work.api_v1

import com.work.api_common.interceptor.ErrorInterceptor

class NetworkEnvironment(
    val nonAuthErrorInterceptors: List<ErrorInterceptor>,
    val authErrorInterceptors: List<ErrorInterceptor>,
    val networkProvider: NetworkProvider,
)
