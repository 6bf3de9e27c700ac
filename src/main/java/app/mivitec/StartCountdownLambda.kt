/*
 * Zero-argument callback that calls dismiss(true) on the view model.
 */
package app.mivitec

internal class StartCountdownLambda(
    private val viewModel: BetSuccessViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.dismiss(true)
    }
}
