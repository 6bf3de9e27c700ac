/*
 * Calls the given function with the receiver and coroutine, wrapping any throwable in a d80.x_2
 * with false. A COROUTINE_SUSPENDED result is returned as it is; any other result goes to
 * coroutine.q0, and its response is mapped below.
 */
package coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal fun <T> runUndispatched(coroutine: i80.x_2<T>, receiver: i80.x_2<T>?, function: Function2<Any?, Any?, Any?>): Any? {
    return try {
        function(receiver, coroutine)
    } catch (e: Throwable) {
        d80.x_2(e, false)
    }.let { result ->
        if (result === COROUTINE_SUSPENDED)
            COROUTINE_SUSPENDED
        else
            coroutine.q0(result).let { response: Any? ->
                when {
                    response === d80.v1_2.b -> COROUTINE_SUSPENDED
                    response is d80.x_2 -> throw (response.a)
                    else -> d80.v1_2.a(response)
                }
            }
    }
}
