/*
 * Click handler that navigates to deposit with true and the fragment bundle's hideOrdinarStrategy.
 */
package app.webgame

import android.view.View

class HideOrdinarClickListener(private val viewModel: WebGameFragment) : Function1<View, Unit>
{
    override fun invoke(view: View) {
        viewModel.webGameViewModel.navigator.navigateToDeposit(true, viewModel.getNavBundle().hideOrdinarStrategy)
    }
}
