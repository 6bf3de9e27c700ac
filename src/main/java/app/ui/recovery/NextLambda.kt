package app.ui.recovery

/**
 * This is the no-argument form of the next-step handler, for callers that pass no view.
 */
class NextLambda(private val fragment: RecoveryStep3Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.wannaNext()
    }
}
