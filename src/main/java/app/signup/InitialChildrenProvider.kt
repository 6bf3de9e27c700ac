package app.signup

/**
 * Supplies the flow's starting stack with exactly one config. The form needs a bundle whose
 * messageId, phone and code are all non-empty; otherwise the flow starts at phone entry.
 */
class InitialChildrenProvider(private val component: RealSignUpFlowComponent) :
    () -> List<RealSignUpFlowComponent.ChildConfig> {

    override fun invoke(): List<RealSignUpFlowComponent.ChildConfig> {
        val rb = component.registrationBundle
        val rc = component.registrationBundle

        // при заполненном бандле регистрации начинаем с формы, иначе с ввода телефона
        return if (rb != null &&
            rb.messageId.isNotEmpty() &&
            rc!!.phone.isNotEmpty() &&
            rc.code.isNotEmpty()
        ) {
            listOf(RealSignUpFlowComponent.ChildConfig.FormConfig(rc))
        } else {
            listOf(RealSignUpFlowComponent.ChildConfig.PhoneConfig)
        }
    }
}
