/*
 * A no-argument callback that forwards each call to the fragment view model's onNextClick.
 */
package app.ui.emailflow

import com.welteza.app.ui.emailFlow.emailNew.EmailNewFragment

class ProceedFromSettingsLambda(private val receiver: EmailNewFragment): () -> Unit {
    override fun invoke() {
        receiver.viewModel.onNextClick()
    }
}
