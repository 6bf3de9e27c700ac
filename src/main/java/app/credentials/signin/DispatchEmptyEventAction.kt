package app.credentials.signin

/**
 * The top bar's back arrow: leaves the sign-in screen the way a back press does.
 */
internal class DispatchEmptyEventAction(
    private val component: RealCredentialsSignInFlowComponent
) : () -> Unit {
    override fun invoke() {
        component.reset()
    }
}
