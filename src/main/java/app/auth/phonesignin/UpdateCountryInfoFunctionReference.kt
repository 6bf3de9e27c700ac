/*
 * Wraps updateCountryInfo on a PhoneLoginComponent as a one-argument function that applies a
 * chosen CountryInfo to the component's state.
 */
package app.auth.phonesignin

import app.common.util.prependPlus
import com.welteza.app.model.CountryInfo
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

class UpdateCountryInfoFunctionReference(
    receiver: PhoneLoginComponent
) : FunctionReferenceImpl(
    1,
    receiver,
    PhoneLoginComponent::class.java,
    "updateCountryInfo",
    "updateCountryInfo(Lcom/welteza/app/model/CountryInfo;)V",
    0
), Function1<CountryInfo, Any?> {

    /**
     * update applies the change atomically and retries if another writer changes the state at the
     * same time.
     */
    override fun invoke(info: CountryInfo) {
        (receiver as PhoneLoginComponent)
            .state
            .update {
                // The typed phone is replaced by the prependPlus result of the new country code,
                // so any digits entered earlier are discarded.
                it.copy(
                    phone = info.countryCode.prependPlus(),
                    countryInfo = info
                )
            }
    }

}
