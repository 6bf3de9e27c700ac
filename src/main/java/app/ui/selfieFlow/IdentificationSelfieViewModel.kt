/*
 * Derives the selfie screen's view state from two flows: whether a send is running and which photo
 * file is chosen. Click handlers write isSending and selectedFile. Each change to either flow
 * re-runs the combine and pushes a new state to LiveData observers.
 */
package app.ui.selfieFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.contracts.FileDirectories
import app.domain.auth.IdentificationService
import app.error.ErrorMessageMapper
import app.ui.base3.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.io.File

class IdentificationSelfieViewModel(
    val repository: IdentificationService,
    val fileStorage: FileDirectories,
    val errorMessageHandler: ErrorMessageMapper,
) : BaseViewModel() {

    val sendButtonModels = SelfieSendButtonModels()

    val isSending = MutableStateFlow(false)
    val selectedFile = MutableStateFlow<File?>(fileStorage.getLogDir())

    /**
     * A zero timeout stops collecting the flows as soon as the LiveData has no active observers.
     */
    val viewState: LiveData<IdentificationSelfieViewState> =
        isSending.combine(selectedFile) { isSending, selfieFile ->
            when {
                // A missing file takes priority over isSending. With no file the photo button
                // stays enabled and the send button uses secondaryModel, whatever isSending holds.
                selfieFile == null -> IdentificationSelfieViewState(
                    selfiePhotoFile = null,
                    isSelfiePhotoButtonEnabled = true,
                    sendButtonModel = sendButtonModels.secondaryModel,
                )
                isSending -> IdentificationSelfieViewState(
                    selfiePhotoFile = selfieFile,
                    isSelfiePhotoButtonEnabled = false,
                    sendButtonModel = sendButtonModels.tertiaryModel,
                )
                else -> IdentificationSelfieViewState(
                    selfiePhotoFile = selfieFile,
                    isSelfiePhotoButtonEnabled = true,
                    sendButtonModel = sendButtonModels.primaryModel,
                )
            }
        }.asLiveData(coroutineContext, 0L)
}
