/*
 * Wraps togglePhoneSheet on a PhoneLoginComponent as a zero-argument function that also carries
 * reflection metadata.
 */
package app.auth.phonesignin

import kotlin.jvm.internal.FunctionReferenceImpl

class TogglePhoneSheetFunctionReference(
    receiver: PhoneLoginComponent
) : FunctionReferenceImpl(
    0,
    receiver,
    PhoneLoginComponent::class.java,
    "togglePhoneSheet",
    "togglePhoneSheet()V",
    0
), Function0<Any?> {

    /**
     * The receiver is cast back to PhoneLoginComponent, so it must be the instance passed to the
     * constructor.
     */
    override fun invoke() {
        (receiver as PhoneLoginComponent).togglePhoneSheet()
    }

}
