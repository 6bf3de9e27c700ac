/*
 * Handles the next tap on the first user edit step. When focusAndScrollDefault returns true, it
 * launches a coroutine on the view model that copies the form fields into a UserEdit, marks the
 * state in progress and waits 300 ms. It then sends the edit and the security question to the
 * repository. On success it clears the progress flag and navigates to step two with the entered
 * email; on failure it posts a mapped error.
 */
package app.ui.useredit

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.UserEditStep2NavCmd
import com.welteza.app.ui.userEditStep1.UserEditStep1Fragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.drive.UserEdit
import app.drive.UserEditQuestion

class NextClickFunction(private val fragment: UserEditStep1Fragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        val viewModel = fragment.userEditViewModel
        // Nothing is launched when focusAndScrollDefault returns false, so the flag is not touched
        // and no request is sent.
        if (viewModel.focusAndScrollDefault()) {
            viewModel.launch {
                val state = viewModel.state

                // The personal fields are read before the delay, so both the request and the
                // navigation use the values captured at the moment of the tap.
                val userEdit = UserEdit(
                    email = state.getTextById(R.id.email_edit_text),
                    phone = state.getTextById(R.id.phone_edit_text),
                    lastName = state.getTextById(R.id.last_name_edit_text),
                    firstName = state.getTextById(R.id.first_name_edit_text),
                    patronymic = state.getTextById(R.id.patronymic_edit_text),
                    passportSeriesAndNumber = state.getTextById(R.id.passport_series_and_number_edit_text),
                )
                try {
                    // The flag is set before notifying so the button model built from the state
                    // shows loading and stops taking clicks.
                    state.inProgress = true
                    viewModel.notifyStateChanged()

                    delay(300)

                    // The question and answer are read after the 300 ms delay, so they reflect any
                    // change made during that wait.
                    val userEditQuestion = UserEditQuestion(
                        answer = state.getTextById(R.id.answer_edit_text),
                        question = state.getTextById(R.id.question_edit_text),
                    )

                    viewModel.userEditRepository.editUser(
                        userEdit = userEdit,
                        question = userEditQuestion
                    )
                } catch (throwable: Throwable) {
                    // a cancellation is only reported when it wraps a cause
                    val error = if (throwable is CancellationException) throwable.cause else throwable

                    // A cancellation with no cause gives a null error, and then nothing is posted
                    // and inProgress stays true.
                    if (error != null) {
                        state.inProgress = false
                        viewModel.notifyStateChanged()
                        viewModel.postError(viewModel.errorMessageHandler.map(error))
                    }
                    // Returning here keeps a failed request from reaching the navigation below.
                    return@launch
                }
                state.inProgress = false
                viewModel.notifyStateChanged()

                viewModel.navigate(UserEditStep2NavCmd(userEdit.email, false))
            }
        }
    }
}
