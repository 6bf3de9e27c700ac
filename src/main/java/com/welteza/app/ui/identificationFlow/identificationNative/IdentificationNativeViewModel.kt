/*
 * Runs a four-step identity form. Typed text, picked dates, enum choices and photo files all go
 * into one mutable IdentificationNativeViewStateImpl, and that instance is posted through
 * viewState after each real change. toStep2, toStep3 and toStep4 move forward only in that order,
 * and each first validates the step being left. sendOrder picks the right move for the current
 * step; at the last step it checks fields, photos and agreement, then sends the bundle through the
 * repository. Photos are written to IdentificationFileStorage and to the state, so the two stay
 * matched and are cleared together.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.handler.ErrorMessageHandler
import com.welteza.app.model.ContactType
import com.welteza.app.model.DocGovType
import com.welteza.app.model.DocType
import com.welteza.app.model.IdentificationConstants
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.IdentificationRepository
import com.welteza.app.storage.IdentificationFileStorage
import com.welteza.app.ui.identificationFlow.identificationNative.navCommand.IdentNativeNavCmd
import com.welteza.app.ui.identificationFlow.identificationNative.navCommand.IdentNavCmdOrderSent
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.uiCore.inputUI.InputUIViewModelSide
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.formatDate
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.parseDate
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException

class IdentificationNativeViewModel(
        olimpAppEnvironment: OlimpAppEnvironment,
        inputUIViewStates: List<InputUIViewState>,
        private val repository: IdentificationRepository,
        private val fileStorage: IdentificationFileStorage,
        private val errorMessageHandler: ErrorMessageHandler,
        private val application: Application,
) : BaseViewModel(), InputUIViewModelSide {

    /**
     * Holds all form data, the current step and validation; every public method reads or changes
     * it, and _viewState publishes this same instance by reference, not a snapshot.
     */
    private val viewStateImpl: IdentificationNativeViewStateImpl = IdentificationNativeViewStateImpl(
            olimpAppEnvironment,
            inputUIViewStates,
            fileStorage,
            application
    )

    private val _scrollToStepEvent = LiveEvent<IdentificationStep>()
    val scrollToStepEvent: LiveData<IdentificationStep> = _scrollToStepEvent

    /**
     * First value is the input id to scroll to, which may be null; second tells whether that input
     * is editable.
     */
    private val _scrollToIdEvent = LiveEvent<Pair<Int?, Boolean>>()
    val scrollToIdEvent: LiveData<Pair<Int?, Boolean>> = _scrollToIdEvent

    /**
     * The choose events carry the current selection, so a chooser can open with it preselected.
     */
    private val _chooseDocTypeEvent = LiveEvent<DocType>()
    val chooseDocTypeEvent: LiveData<DocType> = _chooseDocTypeEvent

    private val _chooseDocGovTypeEvent = LiveEvent<DocGovType>()
    val selectedDocGov: LiveData<DocGovType> = _chooseDocGovTypeEvent

    private val _chooseContactTypeEvent = LiveEvent<ContactType>()
    val chooseContactTypeEvent: LiveData<ContactType> = _chooseContactTypeEvent

    /**
     * Carries epoch milliseconds that a date picker can start from; see chooseBirthday for how the
     * value is chosen.
     */
    private val _chooseBirthdayEvent = SingleLiveEvent<Long>()
    val chooseBirthdayEvent: LiveData<Long> = _chooseBirthdayEvent

    private val _chooseDocDateEvent = SingleLiveEvent<Long>()
    val chooseDocDateEvent: LiveData<Long> = _chooseDocDateEvent

    private val _viewState = MutableLiveData<IdentificationNativeViewState>()
    val viewState: LiveData<IdentificationNativeViewState> = _viewState

    private val _navigationEvent = SingleLiveEvent<IdentNativeNavCmd>()
    val navigationEvent: LiveData<IdentNativeNavCmd> = _navigationEvent

    init {
        // Posts the state once at creation, so observers get content before any input arrives.
        notifyViewState()
    }

    /**
     * Returns true only when the final step passes every check and the request is launched; steps
     * 1 to 3 return false even when the step advanced.
     */
    fun sendOrder(): Boolean {
        when (viewStateImpl.step) {
            IdentificationStep.STEP_1 -> toStep2()
            IdentificationStep.STEP_2 -> toStep3()
            IdentificationStep.STEP_3 -> toStep4()
            else -> {
                // Any step past STEP_3 is treated as the final one here.
                if (!viewStateImpl.validateStep4()) {
                    findFirstInvalidIdAndNotifyViewState()
                    return false
                }

                // Photos are checked again because they can change after toStep4 accepted them.
                if (!validateFiles()) return false

                if (!viewStateImpl.agreement) {
                    sendDefaultUIMessage(R.string.validation_agreement_empty)
                    return false
                }

                launch {
                    runCatching {
                        sendBlockLoad(true)
                        // Built inside runCatching, so a failure while building the bundle is
                        // reported like a failed request.
                        val bundle = viewStateImpl.createIdentificationOrderBundle()
                        repository.identification(bundle)
                    }.onSuccess {
                        sendBlockLoad(false)
                        _navigationEvent.postValue(IdentNavCmdOrderSent())
                        return@launch
                    }.onFailure { error ->
                        if (error is CancellationException) return@launch

                        // Reached only for non-cancellation errors. A cancelled coroutine returns
                        // above without lifting the block or showing a message, because
                        // runCatching also catches CancellationException.
                        sendBlockLoad(false)
                        sendDefaultUIMessage(errorMessageHandler.handleAndReport(error))
                        return@launch
                    }
                }

                // True here means only that the request started; its result comes later through
                // navigationEvent or a UI message.
                return true
            }
        }

        return false
    }

    fun chooseDocType() {
        _chooseDocTypeEvent.postValue(viewStateImpl.docType)
    }

    fun chooseDocGovType() {
        _chooseDocGovTypeEvent.postValue(viewStateImpl.docGovType)
    }

    fun chooseContactType() {
        _chooseContactTypeEvent.postValue(viewStateImpl.contactType)
    }

    fun chooseBirthday() {
        val birthday = viewStateImpl.getBirthday()
        // An empty field opens the picker at the current time; a stored value such as the
        // UI-format birthday text is parsed back to milliseconds.
        val milliseconds = if (birthday.isBlank()) {
            System.currentTimeMillis()
        } else {
            parseDate(birthday, IdentificationConstants.uiDateFormat)
        }
        _chooseBirthdayEvent.postValue(milliseconds)
    }

    fun chooseDocDate() {
        val docDate = viewStateImpl.getDocDate()
        val milliseconds = if (docDate.isBlank()) {
            System.currentTimeMillis()
        } else {
            parseDate(docDate, IdentificationConstants.uiDateFormat)
        }
        _chooseDocDateEvent.postValue(milliseconds)
    }

    /**
     * Storage and state are wiped together, so no saved photo outlives the form that refers to it.
     */
    fun clearIdentification() {
        fileStorage.clearAll()
        viewStateImpl.clearAll()
        notifyViewState()
    }

    fun newAgreement(value: Boolean) {
        // Skips the repost when the checkbox value did not change.
        if (viewStateImpl.agreement == value) return

        viewStateImpl.newAgreement(value)
        notifyViewState()
    }

    /**
     * Maps a chooser position to an enum value by ordinal. A position outside the range, an
     * unchanged value or an unknown id all give null and end the call early. Otherwise the enum is
     * stored first, and then its localized title is passed to newText as the field text.
     */
    fun newEnumText(id: Int, position: Int) {
        val value = when (id) {
            // document government type input
            13 -> {
                DocGovType.values().getOrNull(position)?.let {
                    if (it != viewStateImpl.docGovType) {
                        val value = application.getStringSafety(it.titleResId)
                        viewStateImpl.newDocGovType(it)
                        value
                    } else {
                        null
                    }
                }
            }
            // document type input
            11 -> {
                DocType.values().getOrNull(position)?.let {
                    if (it != viewStateImpl.docType) {
                        val value = application.getStringSafety(it.titleResId)
                        viewStateImpl.newDocType(it)
                        value
                    } else {
                        null
                    }
                }
            }
            // contact type input
            16 -> {
                ContactType.values().getOrNull(position)?.let {
                    if (it != viewStateImpl.contactType) {
                        val value = application.getStringSafety(it.titleResId)
                        viewStateImpl.newContactType(it)
                        value
                    } else {
                        null
                    }
                }
            }
            else -> null
        } ?: return

        // Reuses the normal text path, so notification depends on whether the title text actually
        // changed.
        newText(id, value)
    }

    override fun newText(id: Int, value: String) {
        // viewStateImpl.newText reports whether anything changed, and only then is the state
        // reposted.
        if (viewStateImpl.newText(id, value)) {
            notifyViewState()
        }
    }

    /**
     * Each photo setter saves to storage, records the file on the state, then reposts; allow
     * photos are stored the same way but are not checked by validateFiles.
     */
    fun newIdentityPhotoFrontSideFile(file: File) {
        fileStorage.saveIdentityPhotoFrontSideFile(file)
        viewStateImpl.newIdentityPhotoFrontSideFile(file)
        notifyViewState()
    }

    fun newIdentityPhotoBackSideFile(file: File) {
        fileStorage.saveIdentityPhotoBackSideFile(file)
        viewStateImpl.newIdentityPhotoBackSideFile(file)
        notifyViewState()
    }

    fun newIdentityPhotoSelfie(file: File) {
        fileStorage.saveIdentityPhotoSelfieFile(file)
        viewStateImpl.newIdentityPhotoSelfieFile(file)
        notifyViewState()
    }

    fun newAllowPhotoFrontSide(file: File) {
        fileStorage.saveAllowPhotoFrontSideFile(file)
        viewStateImpl.newAllowPhotoFrontSideFile(file)
        notifyViewState()
    }

    fun newAllowPhotoBackSide(file: File) {
        fileStorage.saveAllowPhotoBackSideFile(file)
        viewStateImpl.newAllowPhotoBackSideFile(file)
        notifyViewState()
    }

    /**
     * When the previous step is invalid, the step stays put and the UI is asked to scroll to the
     * first bad input; otherwise the step is advanced and the new state is posted before the
     * scroll request.
     */
    fun toStep2() {
        if (!viewStateImpl.validateStep1()) {
            findFirstInvalidIdAndNotifyViewState()
            return
        }

        viewStateImpl.makeStep2()
        notifyViewState()

        _scrollToStepEvent.postValue(IdentificationStep.STEP_2)
    }

    fun toStep3() {
        if (!viewStateImpl.validateStep2()) {
            findFirstInvalidIdAndNotifyViewState()
            return
        }

        viewStateImpl.makeStep3()
        notifyViewState()

        _scrollToStepEvent.postValue(IdentificationStep.STEP_3)
    }

    fun toStep4() {
        if (!viewStateImpl.validateStep3()) {
            findFirstInvalidIdAndNotifyViewState()
            return
        }

        // Leaving step 3 also needs the photos that the chosen document type requires.
        if (!validateFiles()) return

        viewStateImpl.makeStep4()
        notifyViewState()

        _scrollToStepEvent.postValue(IdentificationStep.STEP_4)
    }

    fun newBirthday(birthday: Long) {
        val text = birthday.formatDate(IdentificationConstants.uiDateFormat)
        // A date picked that matches the stored text, after formatting to the UI date format,
        // causes no update.
        if (text == viewStateImpl.getBirthday()) return

        viewStateImpl.newBirthday(text)
        notifyViewState()
    }

    fun newDocDate(docDate: Long) {
        val text = docDate.formatDate(IdentificationConstants.uiDateFormat)
        if (text == viewStateImpl.getDocDate()) return

        viewStateImpl.newDocDate(text)
        notifyViewState()
    }

    /**
     * Missing photos are checked in the order front, back, selfie, and only the first missing one
     * is reported. Foreigner documents and PASSPORT_RK need front and selfie; IDENTITY_CARD_RK and
     * RESIDENCE_PERMIT also need the back. For example, an IDENTITY_CARD_RK with only the front
     * photo reports the back-side message and returns false.
     */
    private fun validateFiles(): Boolean {
        val identityPhotoFrontSideFile = viewStateImpl.identityPhotoFrontSideFile
        val identityPhotoBackSideFile = viewStateImpl.identityPhotoBackSideFile
        val identityPhotoSelfieFile = viewStateImpl.identityPhotoSelfieFile

        var errorMsgId: Int? = null
        // A document type without a branch here leaves errorMsgId null and passes.
        when (viewStateImpl.docType) {
            DocType.DOCUMENT_FOREIGNER -> {
                errorMsgId = when {
                    identityPhotoFrontSideFile == null -> R.string.error_need_identity_photo_front_side
                    identityPhotoSelfieFile == null -> R.string.error_need_identity_photo_selfie
                    else -> errorMsgId
                }
            }
            DocType.IDENTITY_CARD_RK -> {
                errorMsgId = when {
                    identityPhotoFrontSideFile == null -> R.string.error_need_identity_photo_front_side
                    identityPhotoBackSideFile == null -> R.string.error_need_identity_photo_back_side
                    identityPhotoSelfieFile == null -> R.string.error_need_identity_photo_selfie
                    else -> errorMsgId
                }
            }
            DocType.RESIDENCE_PERMIT -> {
                errorMsgId = when {
                    identityPhotoFrontSideFile == null -> R.string.error_need_identity_photo_front_side
                    identityPhotoBackSideFile == null -> R.string.error_need_identity_photo_back_side
                    identityPhotoSelfieFile == null -> R.string.error_need_identity_photo_selfie
                    else -> errorMsgId
                }
            }
            DocType.PASSPORT_RK -> {
                errorMsgId = when {
                    identityPhotoFrontSideFile == null -> R.string.error_need_identity_photo_front_side
                    identityPhotoSelfieFile == null -> R.string.error_need_identity_photo_selfie
                    else -> errorMsgId
                }
            }
        }

        // On a missing photo a UI message is shown and false is returned; no scroll event is sent,
        // unlike field validation.
        errorMsgId?.let {
            sendDefaultUIMessage(it)
            return false
        }

        return true
    }

    private fun notifyViewState() {
        // Reposts the same mutable object each time, so observers see its current contents rather
        // than a diff.
        _viewState.postValue(viewStateImpl)
    }

    /**
     * The state is posted first so validation results reach observers, then the scroll target is
     * sent.
     */
    private fun findFirstInvalidIdAndNotifyViewState() {
        notifyViewState()

        val firstInvalidId = viewStateImpl.firstInvalidId()
        // Inputs listed in notEditableIds are flagged false so the UI can treat them differently
        // from text fields.
        val isEditableId = !IdentificationNativeInputIds.notEditableIds.contains(firstInvalidId)
        _scrollToIdEvent.postValue(firstInvalidId to isEditableId)
    }
}
