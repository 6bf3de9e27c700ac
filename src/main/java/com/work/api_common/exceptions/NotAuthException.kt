/*
 * Being an object, every throw reuses one instance and its stack trace.
 */
package com.work.api_common.exceptions

public object NotAuthException : Throwable()
