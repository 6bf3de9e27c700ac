package app.signin

object ChildConfigFactory : () -> List<RealMessageSignInFlowComponent.ChildConfig> {
    /**
     * The initial stack holds only the phone child, so the flow always starts there.
     */
    override fun invoke(): List<RealMessageSignInFlowComponent.ChildConfig> = listOf(RealMessageSignInFlowComponent.ChildConfig.PhoneChild)
}
