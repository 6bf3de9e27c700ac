/*
 * Host callbacks for navigation and for message success or failure.
 */
package app.cyvoza.handler

interface UIMessageCallbacks {
    fun navigate(resId: Int, data: Map<String, Any?>)
    fun onSuccess(data: Map<*,*>)
    fun onFailure(data: Map<*,*>)
}
