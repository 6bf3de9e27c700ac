/*
 * Click handler that ignores its view and calls the fragment's resetWebView.
 */
package app.webgame

import android.view.View

class ReloadClickListener(private val viewModel: WebGameFragment) : Function1<View, Unit>
{
    override fun invoke(view: View) {
        viewModel.resetWebView()
    }
}
