/*
 * Adapts a lambda to a Play services OnSuccessListener, passing each result through unchanged.
 */
package app.common.util

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        function(result)
    }
}
