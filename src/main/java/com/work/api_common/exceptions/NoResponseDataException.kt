/*
 * Stateless singleton Throwable, so callers can match it by identity.
 */
package com.work.api_common.exceptions

public object NoResponseDataException : Throwable()
