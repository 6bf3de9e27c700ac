/*
 * Contract for converting any Throwable into an ErrorMessage model.
 */
package app.error

import com.welteza.app.model.ErrorMessage

interface ErrorMessageMapper {

    fun map(throwable: Throwable): ErrorMessage
}
