package com.welteza.app.ui.identificationFlow.identificationNative

import com.welteza.app.model.DocType

/**
 * Ids of the identification form's inputs (the ids IdentificationNativeFragment gives them), by
 * the step that shows them: 1 surname, 2 name, 3 patronymic, 4 birthday, 5 place of birth,
 * 6 residence address, 7 email, 8 phone, 9 work place, 10 work position, 11 document type, 12 IIN,
 * 13 issuing body, 14 document number, 15 document date, 16 contact type, 17 contact value.
 */
object IdentificationNativeInputIds {

    val step1Ids: Set<Int> = setOf(1, 2, 3, 4, 5, 6, 7, 8)

    val step2Ids: Set<Int> = setOf(9, 10)

    val step4Ids: Set<Int> = setOf(16, 17)

    val ids: Set<Int> = (1..17).toSet()

    /**
     * Fields filled only from a chooser or a date picker (they take no typed text).
     */
    val notEditableIds: Set<Int> = setOf(4, 11, 13, 15, 16)

    /**
     * The document fields the chosen type shows: a foreign document has neither IIN nor issuing
     * body.
     */
    fun getStep3Ids(docType: DocType): Set<Int> = when (docType) {
        DocType.DOCUMENT_FOREIGNER -> setOf(11, 14, 15)
        DocType.IDENTITY_CARD_RK, DocType.RESIDENCE_PERMIT, DocType.PASSPORT_RK -> setOf(11, 12, 13, 14, 15)
    }
}
