/*
 * Marks an operation as failed, in progress, or completed.
 */
package com.welteza.app.model

enum class Status {
    ERROR, LOADING, SUCCESS
}
