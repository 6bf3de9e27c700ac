/*
 * Header name and value for marking a request body as JSON.
 */
package com.work.api_common

public const val CONTENT_TYPE_HEADER_KEY = "Content-Type"

public const val CONTENT_TYPE_HEADER_VALUE = "application/json"
