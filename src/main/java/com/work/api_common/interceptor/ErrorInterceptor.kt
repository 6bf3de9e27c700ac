/*
 * Single-method callback that receives a Throwable. As a fun interface, it can be implemented by a
 * lambda.
 */
package com.work.api_common.interceptor

public fun interface ErrorInterceptor {
    public fun proceed(throwable: Throwable)
}
