/*
 * Gives null while loading or after an error, and requireData's result on success.
 */
package app.common.util

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import kotlinx.coroutines.flow.StateFlow

fun <T : Any> StateFlow<Resource<T>>.requireDataOrNull(): T? {
    return when (value.status) {
        Status.LOADING, Status.ERROR -> null
        Status.SUCCESS -> value.requireData()
    }
}
