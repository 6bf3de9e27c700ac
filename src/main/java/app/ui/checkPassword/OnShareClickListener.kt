/*
 * Click handler that asks the secret screen's view model to share the current tech info text,
 * titled with the tech information string.
 */
package app.ui.checkPassword

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ShareTextNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.secretFlow.SecretFragment

/**
 * As a (View) -> Unit, an instance can be passed directly as a click callback, and the clicked
 * view itself is ignored.
 */
class OnShareClickListener(private val fragment: SecretFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.run {
            viewModel.navigate(
                ShareTextNavCmd(
                    text = viewModel.techInfoRepository.getTechInfo(),
                    titleTW = R.string.tech_information.toTextWrapper()
                )
            )
        }
    }
}
