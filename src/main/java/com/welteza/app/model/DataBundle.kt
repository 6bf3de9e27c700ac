/*
 * Generic wrapper that pairs a data value with a flag saying whether it changed.
 */
package com.welteza.app.model

class DataBundle<T>(val hasChanges: Boolean, val data: T)
