/*
 * Gives input-screen view models a shared success dialog: non-cancelable, one positive button,
 * posted under id 4556, the id BaseScreenFragment.navigate checks for.
 */
package app.ui.base

import android.app.Application
import app.ui.base3.FocusViewModel
import app.ui.input2.ValidatedInputs
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage

abstract class BaseMessageViewModel<T : ValidatedInputs>(application: Application) : FocusViewModel<T>(application) {

    fun showSuccessDialog() {
        postUiMessage(DialogUIMessage.Builder()
                .withMessage(R.string.successfully)
                .withPositiveActionText(R.string.ok)
                .withId(4556)
                .withCancelable(false)
                .create())
    }

}
