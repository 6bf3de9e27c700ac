package app.common.util

import ie.e_2

/**
 * Passes the success result to the function unchanged.
 */
class FunctionSuccessListener(private val function: (Any?) -> Unit) : e_2 {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
