package app.credentials.signin

import app.common.util.StringUtils
import com.welteza.app.model.CountryInfo
import kotlinx.coroutines.flow.update

/**
 * A country picked in the phone sheet becomes the current country, and the phone field restarts
 * with its code and a plus, as a lone "+" typed in the field does.
 */
internal class UpdatePhoneCodeAction(
    private val component: RealCredentialsSignInFlowComponent
) : (CountryInfo) -> Unit {
    override fun invoke(countryInfo: CountryInfo) {
        component.mutableState.update {
            it.copy(
                countryInfo = countryInfo,
                phone = StringUtils.prependPlus(countryInfo.countryCode),
                phoneError = null
            )
        }
    }
}
