/*
 * Holds the suspended state of handleCaptchaException between resumptions. On resume it stores the
 * delivered value in result, sets the highest bit of label, and calls handleCaptchaException again
 * with itself and a null first argument.
 */
package app.signup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Продолжение для suspend-функции handleCaptchaException
@DebugMetadata(
    f = "RealSignUpFlowComponent.kt",
    l = [271],
    m = "handleCaptchaException",
    c = "com.welteza.app.ui.authorization.flows.sign_up.RealSignUpFlowComponent"
)
class HandleCaptchaExceptionContinuation(
    private val component: RealSignUpFlowComponent,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return component.handleCaptchaException(null, this)
    }
}
