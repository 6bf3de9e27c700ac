package pelbeNex

import app.contracts.FileDirectories
import app.domain.auth.UserSession
import app.ui.input2.ValidatedInput
import app.ui.player.LoadingButtonModel
import com.welteza.app.kz.R
import com.welteza.app.model.IdentificationConstants
import java.io.File

class DefaultIdentificationFormState(
    inputModels: List<ValidatedInput>,
    fileStorage: FileDirectories,
    userRepository: UserSession,
) : IdentificationFormState(inputModels) {

    override var isSending: Boolean = false

    private val sendButtonTextModel = LoadingButtonModel.LoadingButtonModelFactory.clickableOfResource(R.string.send)

    /**
     * Returns the loading model while isSending is true.
     */
    override val sendButtonText: LoadingButtonModel
        get() = if (isSending) sendingButtonText else sendButtonTextModel

    val sendingButtonText = LoadingButtonModel.LoadingButtonModelFactory.loadingOfResource(R.string.send)

    override var isAgreed: Boolean = false
    override var backSideFile: File? = null
    override var frontSideFile: File? = null

    override val hint: String
    override val isHintVisible: Boolean

    init {
        // Falls back to IdentificationConstants when there is no user or no saved form.
        val state = userRepository.user?.info?.pelbeNex ?: IdentificationConstants.pelbeNex
        // Each side starts with its own location from file storage.
        backSideFile = fileStorage.getBaseDir()
        frontSideFile = fileStorage.getCacheDir()
        hint = state.rejectedReason ?: ""
        // A null hint becomes empty, and the hint shows only when it has non-blank text.
        isHintVisible = hint.isNotBlank()
        // Prefills the inputs from the saved or default form.
        setValueById(R.id.last_name_edit_text, state.secondName)
        setValueById(R.id.first_name_edit_text, state.name)
        setValueById(R.id.patronymic_edit_text, state.patronymic)
        setValueById(R.id.iin_edit_text, state.iin)
        setValueById(R.id.date_of_birth_edit_text, state.dateOfBirth)
    }
}
