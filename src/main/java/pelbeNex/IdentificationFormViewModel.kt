package pelbeNex

import android.app.Application
import app.common.util.createLocalDateFormat
import app.contracts.FileDirectories
import app.domain.auth.IdentificationService
import app.domain.auth.UserSession
import app.error.ErrorMessageMapper
import app.ui.base3.FocusViewModel
import app.ui.base3.SingleEventLiveData
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.ValidatedInput
import app.ui.input2.ValidatedInputs
import app.ui.support.extractBirthDate
import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import java.io.File
import java.text.SimpleDateFormat

class IdentificationFormViewModel(
    application: Application,
    inputModels: List<ValidatedInput>,
    userRepository: UserSession,
    val repository: IdentificationService,
    private val fileStorage: FileDirectories,
    val errorMessageHandler: ErrorMessageMapper,
) : FocusViewModel<IdentificationFormState>(application) {

    /**
     * The same format parses the date field in DateOfBirthClickListener. A value like 05.03.1990
     * is 10 characters long.
     */
    val dateFormat: SimpleDateFormat = createLocalDateFormat("dd.MM.yyyy")

    val formState = DefaultIdentificationFormState(
        inputModels = inputModels,
        fileStorage = fileStorage,
        userRepository = userRepository,
    )

    /**
     * The form state itself serves as the input collection for validation and focus.
     */
    override fun getValidatedInputs(): IdentificationFormState = formState

    val dateOfBirthMillis = SingleEventLiveData<Long>()

    init {
        // Publishes the prefilled state once, at creation.
        notifyStateChanged()
    }

    override fun updateValue(id: Int, value: String): Boolean {
        if (super.updateValue(id, value)) {
            when (id) {
                R.id.date_of_birth_edit_text -> {
                    // Ten characters is a complete dd.MM.yyyy date, so focus leaves the field once
                    // it is full.
                    if (value.length == 10) {
                        postFocus(R.id.date_of_birth_edit_text, FocusStrategy.CLEAR_FOCUS)
                    }
                }
                R.id.iin_edit_text -> {
                    // Only a full 12-character IIN is used to derive a birth date.
                    if (value.length == 12) {
                        val dateOfBirth = formState.getTextById(R.id.date_of_birth_edit_text)
                        // An empty date is filled from the IIN. If no date can be extracted, focus
                        // moves to the date field for manual entry.
                        if (dateOfBirth.isBlank()) {
                            val iinDateOfBirth = extractBirthDate(value)
                            if (iinDateOfBirth != null) {
                                formState.setValueById(R.id.date_of_birth_edit_text, iinDateOfBirth)
                                notifyStateChanged()
                                postFocus(R.id.iin_edit_text, FocusStrategy.CLEAR_FOCUS)
                            } else {
                                postFocus(R.id.date_of_birth_edit_text, FocusStrategy.FOCUS)
                            }
                        } else {
                            val iinDateOfBirth = extractBirthDate(value)
                            // A typed date that does not match the one taken from the IIN sends
                            // focus back to the date field.
                            if (dateOfBirth == iinDateOfBirth) {
                                postFocus(R.id.iin_edit_text, FocusStrategy.CLEAR_FOCUS)
                            } else {
                                postFocus(R.id.date_of_birth_edit_text, FocusStrategy.FOCUS)
                            }
                        }
                    }
                }
            }
        }
        // Always reports the input as handled, even when the base call rejects it.
        return true
    }

    /** Keeps the picked photo of the document's back side (request code 228). */
    fun storeBackSide(file: File) {
        formState.backSideFile = file
        fileStorage.setLogDir(file)
        notifyStateChanged()
    }

    /** Keeps the picked photo of the document's front side (request code 1488). */
    fun storeFrontSide(file: File) {
        formState.frontSideFile = file
        fileStorage.setBaseDir(file)
        notifyStateChanged()
    }

    fun showCloseDialog() {
        navigate(
            UiMessageDialogNavCmd(
                DialogUIMessage.Builder()
                    .withMessage(R.string.ask_about_close_identification.toTextWrapper())
                    .withPositiveActionText(R.string.yes.toTextWrapper())
                    .withNegativeActionText(R.string.no.toTextWrapper())
                    .withPositiveActionNavCmd(FinishNavCmd)
                    .create()
            )
        )
    }

    /**
     * The back side comes first. Named arguments avoid swapping the sides.
     */
    class PhotoFiles(
        val backSideFile: File,
        val frontSideFile: File,
    )

}
