/*
 * Wraps a value with a LOADING, SUCCESS or ERROR status, built only through the companion
 * factories.
 */
package com.welteza.app.model

import com.welteza.app.model.exception.InternetConnectionException

class Resource<T> private constructor(
    val data: T?,
    val error: Throwable,
    val status: Status,
) {
    companion object {
        /**
         * Non-error states still carry a new InternetConnectionException, so error is never null.
         */
        fun <T> loading(data: T? = null): Resource<T> =
                Resource(data, InternetConnectionException(), Status.LOADING)

        fun <T> success(data: T?): Resource<T> =
                Resource(data, InternetConnectionException(), Status.SUCCESS)

        fun <T> error(throwable: Throwable, data: T? = null): Resource<T> {
            return Resource(
                    data = data,
                    error = throwable,
                    status = Status.ERROR,
            )
        }
    }

    override fun toString(): String {
        return "Resource(status=$status, data = $data, error=$error)"
    }

    /**
     * Throws NullPointerException when data is null, as with a default loading or error result.
     */
    fun requireData() = data!!

    /**
     * Combines the status, data (0 when null) and error hashes with multiplier 31.
     */
    override fun hashCode(): Int {
        return 31 * (31 * status.hashCode() + (data?.hashCode() ?: 0)) + error.hashCode()
    }

    /**
     * Needs the same status, data, error and error class name.
     */
    override fun equals(other: Any?): Boolean = if (other == null) false else {
        if (other !is Resource<*>) false
        else if (other === this) true
        else other.status == status
                && other.error::class.java.name == error::class.java.name
                && other.data == data && other.error == error
    }
}
