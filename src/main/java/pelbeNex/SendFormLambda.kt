/*
 * Checks the identification form and, when the fields, both photos and the agreement pass, sends
 * it through the repository in a view-model coroutine. isSending is raised before the request and
 * lowered after success or a reported failure, and each change is followed by notifyStateChanged.
 * A successful send navigates to the sent screen, and a failure is turned into a message by the
 * error handler.
 */
package pelbeNex

import android.view.View
import app.common.util.hideKeyboard
import com.welteza.app.kz.R
import com.welteza.app.model.IdentificationOrder
import com.welteza.app.model.navCmd.IdentificationFormSentNavCmd
import com.welteza.app.ui.identificationFlow.form.PelbeNexFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendFormLambda(
    private val fragment: PelbeNexFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.let { viewModel ->
            val isInputsValid = viewModel.focusAndScrollDefault()
            if (!isInputsValid) {
                return
            }
            val state = viewModel.formState

            // Yields null after posting an error for the first missing side. Front is checked
            // before back, so only one photo error is shown at a time.
            val photos = run photos@{
                val file1 = state.frontSideFile ?: run {
                    viewModel.postErrorText(R.string.error_need_identity_photo_front_side)
                    return@photos null
                }
                val file2 = state.backSideFile ?: run {
                    viewModel.postErrorText(R.string.error_need_identity_photo_back_side)
                    return@photos null
                }
                IdentificationFormViewModel.PhotoFiles(file2, file1)
            }

            if (photos != null) {
                if (!state.isAgreed) {
                    viewModel.postErrorText(R.string.validation_agreement_is_empty)
                } else {
                    viewModel.launch {
                        try {
                            state.isSending = true
                            viewModel.notifyStateChanged()

                            // Pauses briefly after isSending is flagged and before the order is
                            // built.
                            delay(300)
                            val order = IdentificationOrder(
                                iin = state.getTextById(R.id.iin_edit_text),
                                name = state.getTextById(R.id.first_name_edit_text),
                                surname = state.getTextById(R.id.last_name_edit_text),
                                patronymic = state.getTextById(R.id.patronymic_edit_text),
                                dateOfBirth = state.getTextById(R.id.date_of_birth_edit_text),
                                photoBackSideFile = photos.backSideFile,
                                photoFrontSideFile = photos.frontSideFile,
                            )

                            viewModel.repository.identify(order)
                        } catch (original: Throwable) {
                            // A cancellation is unwrapped to its cause. A cancellation with no
                            // cause posts nothing and just ends the coroutine.
                            val throwable = if (original is CancellationException) original.cause else original
                            if (throwable != null) {
                                state.isSending = false
                                viewModel.notifyStateChanged()
                                viewModel.postError(viewModel.errorMessageHandler.map(throwable))
                            }
                            return@launch
                        }
                        state.isSending = false
                        viewModel.notifyStateChanged()
                        viewModel.navigate(IdentificationFormSentNavCmd())
                    }
                }
            }

            // Runs whenever input checks passed, even when a photo or the agreement check failed.
            fragment.activity.hideKeyboard()
        }
    }

}
