package app.common.util

import com.google.android.gms.tasks.OnSuccessListener as e_2

/**
 * Passes the success result to the function unchanged.
 */
class FunctionSuccessListener(private val function: (Any?) -> Unit) : e_2<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
