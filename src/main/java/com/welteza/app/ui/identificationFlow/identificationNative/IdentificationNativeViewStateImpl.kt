/*
 * Holds the editable state of a four-step identity form and turns it into an order bundle for
 * submission. The constructor seeds it from the current user's server identification data, or from
 * IdentificationInfo.default when there is no user. It also takes the stored photo files and picks
 * the starting step from which input groups already hold text. After that, the UI sets values
 * through the new* methods and moves forward with the makeStep* methods. The bundle getter derives
 * block visibility from the step and document type, and validateStepN checks every input group up
 * to step N. Once the form is complete, createIdentificationOrderBundle gathers the input texts by
 * numeric id, choosing per document type which photos and which IIN and issuer fields go out.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.app.Application
import com.welteza.app.model.ContactType
import com.welteza.app.model.DocGovType
import com.welteza.app.model.DocType
import com.welteza.app.model.IdentificationInfo
import com.welteza.app.model.IdentificationOrderBundle
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.storage.IdentificationFileStorage
import com.welteza.app.uiCore.inputUI.InputUIViewState
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.oneOf
import com.welteza.app.util.removeFromBeginIfCan
import java.io.File

class IdentificationNativeViewStateImpl(
    olimpAppEnvironment: OlimpAppEnvironment,
    override val inputUIViewStates: List<InputUIViewState>,
    fileStorage: IdentificationFileStorage,
    private val application: Application,
) : IdentificationNativeViewState {

    /**
     * Starts as true, and clearAll does not reset it; only newAgreement changes it.
     */
    override var agreement: Boolean = true
        private set
    var docType: DocType = DocType.IDENTITY_CARD_RK
        private set
    var docGovType: DocGovType = DocGovType.MJ_RK
        private set
    var contactType: ContactType = ContactType.WHATSAPP
        private set
    override var identityPhotoFrontSideFile: File? = null
        private set
    override var identityPhotoBackSideFile: File? = null
        private set
    override var identityPhotoSelfieFile: File? = null
        private set
    override var allowPhotoFrontSideFile: File? = null
        private set
    override var allowPhotoBackSideFile: File? = null
        private set
    /**
     * Only moves forward through the makeStep* methods; clearAll is the one path back to STEP_1.
     */
    var step: IdentificationStep = IdentificationStep.STEP_1
        private set

    // previous rejected
    private val previousRejectedMessage: String
    private val previousRejectedVisible: Boolean

    init {
        // A missing user falls back to the default info, so the rest of init never deals with
        // null.
        val identificationInfo = olimpAppEnvironment.user()?.serverIdentificationInfo ?: IdentificationInfo.default
        previousRejectedMessage = identificationInfo.rejectedReason.orEmpty()
        // A null reason becomes empty text, so both null and whitespace-only reasons keep the
        // rejection message hidden.
        previousRejectedVisible = previousRejectedMessage.isNotBlank()
        docType = identificationInfo.docType
        docGovType = identificationInfo.docGovType
        contactType = identificationInfo.contactType
        identityPhotoFrontSideFile = fileStorage.identityPhotoFrontSideFile
        identityPhotoBackSideFile = fileStorage.identityPhotoBackSideFile
        identityPhotoSelfieFile = fileStorage.identityPhotoSelfieFile
        allowPhotoFrontSideFile = fileStorage.allowPhotoFrontSideFile
        allowPhotoBackSideFile = fileStorage.allowPhotoBackSideFile

        // The inputs with ids 11, 13 and 16 receive the localized titles of the selected enums
        // rather than raw server values; clearAll writes the same three ids again.
        newText(11, application.getStringSafety(docType.titleResId))
        newText(13, application.getStringSafety(docGovType.titleResId))
        newText(16, application.getStringSafety(contactType.titleResId))
        newText(1, identificationInfo.surname)
        newText(2, identificationInfo.name)
        newText(3, identificationInfo.patronymic)
        newText(4, identificationInfo.birthday)
        newText(5, identificationInfo.placeOfBirth)
        newText(6, identificationInfo.residenceAddress)
        newText(7, identificationInfo.email)
        newText(8, identificationInfo.phone)
        newText(9, identificationInfo.workPlace)
        newText(10, identificationInfo.workPosition)
        newText(12, identificationInfo.iin)
        newText(14, identificationInfo.docNum)
        newText(15, identificationInfo.docDate)
        newText(17, identificationInfo.contactValue)

        // Ids in notEditableIds are left out of the text checks, so text in those inputs alone
        // cannot move the start past STEP_1.
        val notEditableIds = IdentificationNativeInputIds.notEditableIds
        val hasAnyTextInStep2Ids = hasAnyTextInIds(IdentificationNativeInputIds.step2Ids, notEditableIds)
        val hasAnyTextInStep3Ids = hasAnyTextInIds(IdentificationNativeInputIds.getStep3Ids(docType), notEditableIds)
        val hasAnyTextInStep4Ids = hasAnyTextInIds(IdentificationNativeInputIds.step4Ids, notEditableIds)

        // The latest step that has text wins, even when earlier groups are empty. For example,
        // text only in a step-4 input starts the form at STEP_4. Step-1 inputs are never checked
        // here.
        step = when {
            hasAnyTextInStep4Ids -> IdentificationStep.STEP_4
            hasAnyTextInStep3Ids -> IdentificationStep.STEP_3
            hasAnyTextInStep2Ids -> IdentificationStep.STEP_2
            else                 -> IdentificationStep.STEP_1
        }
    }

    override fun previousRejectedVisible(): Boolean = previousRejectedVisible

    override fun previousRejectedText(): String = previousRejectedMessage

    // Visibility flags of the form blocks for the current step and document type
    override val bundle: IdentificationNativeViewState.Bundle
        get() = when (step) {
            // Every branch passes 19 flags in the same positional order; STEP_1 hides all of them.
            // The step-3 and step-4 rows also vary with docType, so changing the document type can
            // change the visible blocks without any step change.
            IdentificationStep.STEP_1 -> IdentificationNativeViewState.Bundle(
                false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false, false
            )
            IdentificationStep.STEP_2 -> IdentificationNativeViewState.Bundle(
                true, false, true, true, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false
            )
            IdentificationStep.STEP_3 -> when (docType) {
                DocType.IDENTITY_CARD_RK -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, false, false, true, true, false, true, true, true, false, false
                )
                DocType.DOCUMENT_FOREIGNER -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, false,
                    false, true, true, false, false, true, true, true, true, false, true, true, true
                )
                DocType.RESIDENCE_PERMIT -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, false, false, true, true, false, true, true, true, false, false
                )
                DocType.PASSPORT_RK -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, false, false, true, true, false, true, false, true, false, false
                )
            }
            IdentificationStep.STEP_4 -> when (docType) {
                DocType.IDENTITY_CARD_RK -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, true, true, true, true, false, true, true, true, false, false
                )
                DocType.DOCUMENT_FOREIGNER -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, false,
                    false, true, true, true, true, true, true, true, true, false, true, true, true
                )
                DocType.RESIDENCE_PERMIT -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, true, true, true, true, false, true, true, true, false, false
                )
                DocType.PASSPORT_RK -> IdentificationNativeViewState.Bundle(
                    true, true, true, true, true, true, true,
                    true, true, true, true, true, true, false, true, false, true, false, false
                )
            }
        }

    /**
     * Each validateStepN checks the groups of every step up to N in order. Because &&
     * short-circuits, later groups are not validated once an earlier group fails.
     */
    fun validateStep1(): Boolean {
        return validateSetOfIds(IdentificationNativeInputIds.step1Ids)
    }

    fun validateStep2(): Boolean {
        val step1Ids = IdentificationNativeInputIds.step1Ids
        val step2Ids = IdentificationNativeInputIds.step2Ids

        return validateSetOfIds(step1Ids) &&
            validateSetOfIds(step2Ids)
    }

    fun validateStep3(): Boolean {
        val step1Ids = IdentificationNativeInputIds.step1Ids
        val step2Ids = IdentificationNativeInputIds.step2Ids
        // The step-3 group depends on the current docType, so the result can change after
        // newDocType.
        val step3Ids = IdentificationNativeInputIds.getStep3Ids(docType)

        return validateSetOfIds(step1Ids) &&
            validateSetOfIds(step2Ids) &&
            validateSetOfIds(step3Ids)
    }

    fun validateStep4(): Boolean {
        val step1Ids = IdentificationNativeInputIds.step1Ids
        val step2Ids = IdentificationNativeInputIds.step2Ids
        val step3Ids = IdentificationNativeInputIds.getStep3Ids(docType)
        val step4Ids = IdentificationNativeInputIds.step4Ids

        return validateSetOfIds(step1Ids) &&
            validateSetOfIds(step2Ids) &&
            validateSetOfIds(step3Ids) &&
            validateSetOfIds(step4Ids)
    }

    /**
     * Ids 4 and 15 are the same inputs that createIdentificationOrderBundle reads as birthday and
     * docDate.
     */
    fun newBirthday(value: String) {
        newText(4, value)
    }

    fun getBirthday() = getText(4)

    fun newDocDate(value: String) {
        newText(15, value)
    }

    fun getDocDate() = getText(15)

    fun newAgreement(value: Boolean) {
        agreement = value
    }

    /**
     * Only the enum changes here; the title text in input 11 is written only during init and
     * clearAll.
     */
    fun newDocType(docType: DocType) {
        this.docType = docType
    }

    fun newDocGovType(docGovType: DocGovType) {
        this.docGovType = docGovType
    }

    fun newContactType(contactType: ContactType) {
        this.contactType = contactType
    }

    /**
     * The previous photo file is deleted from disk only if it exists and is writable; otherwise it
     * is just dropped from this state. The four methods below follow the same pattern for their
     * own slots.
     */
    fun newIdentityPhotoFrontSideFile(file: File) {
        identityPhotoFrontSideFile?.let {
            if (it.exists() && it.canWrite()) {
                it.delete()
            }
        }
        identityPhotoFrontSideFile = file
    }

    fun newIdentityPhotoBackSideFile(file: File) {
        identityPhotoBackSideFile?.let {
            if (it.exists() && it.canWrite()) {
                it.delete()
            }
        }
        identityPhotoBackSideFile = file
    }

    fun newIdentityPhotoSelfieFile(file: File) {
        identityPhotoSelfieFile?.let {
            if (it.exists() && it.canWrite()) {
                it.delete()
            }
        }
        identityPhotoSelfieFile = file
    }

    fun newAllowPhotoFrontSideFile(file: File) {
        allowPhotoFrontSideFile?.let {
            if (it.exists() && it.canWrite()) {
                it.delete()
            }
        }
        allowPhotoFrontSideFile = file
    }

    fun newAllowPhotoBackSideFile(file: File) {
        allowPhotoBackSideFile?.let {
            if (it.exists() && it.canWrite()) {
                it.delete()
            }
        }
        allowPhotoBackSideFile = file
    }

    /**
     * Each makeStep* call only moves forward. For example, makeStep2 while at STEP_3 returns
     * without changing anything.
     */
    fun makeStep2() {
        if (step.oneOf(IdentificationStep.STEP_2, IdentificationStep.STEP_3, IdentificationStep.STEP_4)) return
        step = IdentificationStep.STEP_2
    }

    fun makeStep3() {
        if (step.oneOf(IdentificationStep.STEP_3, IdentificationStep.STEP_4)) return
        step = IdentificationStep.STEP_3
    }

    fun makeStep4() {
        if (step.oneOf(IdentificationStep.STEP_4)) return
        step = IdentificationStep.STEP_4
    }

    fun clearAll() {
        // Every input in ids is blanked first; the three title inputs are then filled again from
        // the default enum values.
        IdentificationNativeInputIds.ids.forEach { id -> newText(id, "") }
        docType = DocType.IDENTITY_CARD_RK
        docGovType = DocGovType.MJ_RK
        contactType = ContactType.WHATSAPP
        // The photo references are cleared without deleting their files, unlike the new*File
        // replacements.
        identityPhotoFrontSideFile = null
        identityPhotoBackSideFile = null
        identityPhotoSelfieFile = null
        allowPhotoFrontSideFile = null
        allowPhotoBackSideFile = null

        newText(11, application.getStringSafety(docType.titleResId))
        newText(13, application.getStringSafety(docGovType.titleResId))
        newText(16, application.getStringSafety(contactType.titleResId))

        step = IdentificationStep.STEP_1
    }

    /**
     * Each document type decides which photos are sent and where the IIN and issuer values come
     * from. Only DOCUMENT_FOREIGNER sends the allow photos, an empty IIN, and docType.serverKey in
     * place of docGovType.serverKey. PASSPORT_RK and DOCUMENT_FOREIGNER send no back side photo.
     */
    fun createIdentificationOrderBundle(): IdentificationOrderBundle {
        val iin: String
        val docGov: String
        val photoSideFile: File?
        val photoBackSideFile: File?
        val photoSelfieFile: File?
        val photoAllowFile: File?
        val photoAllowBackSideFile: File?

        when (docType) {
            DocType.IDENTITY_CARD_RK -> {
                iin = getText(12)
                docGov = docGovType.serverKey
                photoSideFile = identityPhotoFrontSideFile
                photoBackSideFile = identityPhotoBackSideFile
                photoSelfieFile = identityPhotoSelfieFile
                photoAllowFile = null
                photoAllowBackSideFile = null
            }
            DocType.DOCUMENT_FOREIGNER -> {
                iin = ""
                docGov = docType.serverKey
                photoSideFile = identityPhotoFrontSideFile
                photoBackSideFile = null
                photoSelfieFile = identityPhotoSelfieFile
                photoAllowFile = allowPhotoFrontSideFile
                photoAllowBackSideFile = allowPhotoBackSideFile
            }
            DocType.RESIDENCE_PERMIT -> {
                iin = getText(12)
                docGov = docGovType.serverKey
                photoSideFile = identityPhotoFrontSideFile
                photoBackSideFile = identityPhotoBackSideFile
                photoSelfieFile = identityPhotoSelfieFile
                photoAllowFile = null
                photoAllowBackSideFile = null
            }
            DocType.PASSPORT_RK -> {
                iin = getText(12)
                docGov = docGovType.serverKey
                photoSideFile = identityPhotoFrontSideFile
                photoBackSideFile = null
                photoSelfieFile = identityPhotoSelfieFile
                photoAllowFile = null
                photoAllowBackSideFile = null
            }
        }

        return IdentificationOrderBundle(
            surname = getText(1),
            name = getText(2),
            patronymic = getText(3),
            birthday = getText(4),
            placeOfBirth = getText(5),
            residenceAddress = getText(6),
            email = getText(7),
            phone = getText(8).removeFromBeginIfCan("+"),
            workPlace = getText(9),
            workPosition = getText(10),
            contactType = contactType.serverKey,
            contactValue = getText(17),
            docType = docType.serverKey,
            iin = iin,
            docGovType = docGov,
            docNum = getText(14),
            docDate = getText(15),
            identityPhotoFrontSideFile = photoSideFile,
            identityPhotoBackSideFile = photoBackSideFile,
            identityPhotoSelfieFile = photoSelfieFile,
            allowPhotoFrontSideFile = photoAllowFile,
            allowPhotoBackSideFile = photoAllowBackSideFile,
        )
    }

    /**
     * Returns false at the first input whose id is in the set and whose validate() fails, so the
     * inputs after it are not validated. An empty set yields true.
     */
    private fun validateSetOfIds(setOfIds: Set<Int>): Boolean {
        inputUIViewStates.forEach { inputUIViewState ->
            if (inputUIViewState.id in setOfIds && !inputUIViewState.validate()) {
                return false
            }
        }

        return true
    }

    /**
     * Inputs with an id in minusIds are skipped even if listed in ids. Whitespace-only text counts
     * as empty, because the check uses isNotBlank.
     */
    private fun hasAnyTextInIds(ids: Set<Int>, minusIds: Set<Int>): Boolean {
        return inputUIViewStates
            .filter { it.id in ids && it.id !in minusIds }
            .any { it.currentText().isNotBlank() }
    }
}
