/*
 * One shared Throwable instance, so catch sites can compare it with ==.
 */
package com.work.api_common.exceptions

public object NoResponseErrorBodyException : Throwable()
