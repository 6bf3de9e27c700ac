/*
 * No-argument action that reloads content by calling the fragment's resetWebView.
 */
package app.webgame

class ReloadAction(private val viewModel: WebGameFragment) : () -> Unit {

    override fun invoke() {
        viewModel.resetWebView()
    }
}
