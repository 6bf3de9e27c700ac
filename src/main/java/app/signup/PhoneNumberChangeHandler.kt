package app.signup

import com.arkivanov.decompose.router.stack.pushNew
import kotlinx.coroutines.flow.update

class PhoneNumberChangeHandler(private val component: RealSignUpFlowComponent) : (String, String) -> Unit {
    override fun invoke(newNumber: String, uiNumber: String) {
        val currentComponentState = component.state.value

        // The number is unchanged and a code was already sent, so the flow goes to code entry
        // without resending.
        if (currentComponentState.targetPhone == newNumber && !currentComponentState.sendCodeFirstTime) {
            // номер не изменился и код уже отправлялся — переходим на экран ввода кода
            component.navigation.pushNew(
                RealSignUpFlowComponent.ChildConfig.VerificationConfig(uiNumber)
            )
        } else {
            // иначе сохраняем новый номер и отправляем код
            component.mutableState.update {
                it.copy(
                    formattedPhoneNumber = uiNumber,
                    targetPhone = newNumber,
                )
            }
            component.sendCodeRequest()
        }
    }
}
