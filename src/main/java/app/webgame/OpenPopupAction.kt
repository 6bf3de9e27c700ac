/*
 * No-argument action that sends PopupNavCmd through the fragment's webGameViewModel navigation.
 */
package app.webgame

import com.welteza.app.model.navCmd.PopupNavCmd

class OpenPopupAction(private val viewModel: WebGameFragment) : () -> Unit {

    override fun invoke() {
        viewModel.webGameViewModel.navigate(PopupNavCmd)
    }
}
