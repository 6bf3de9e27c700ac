/*
 * Carries a person's identification details, including a nullable rejection reason, in a form that
 * both Java serialization and kotlinx.serialization can handle; the companion exposes one shared
 * blank instance.
 */
package com.welteza.app.model

import java.io.Serializable

/**
 * The annotation is fully qualified because the import binds the name Serializable to the java.io
 * interface used below.
 */
@kotlinx.serialization.Serializable
data class IdentificationInfo(
    val surname: String,
    val name: String,
    val patronymic: String,
    val birthday: String,
    val placeOfBirth: String,
    val residenceAddress: String,
    val email: String,
    val phone: String,
    val workPlace: String,
    val workPosition: String,
    val docType: DocType,
    val iin: String,
    val docGovType: DocGovType,
    val docNum: String,
    val docDate: String,
    val contactType: ContactType,
    val contactValue: String,
    val rejectedReason: String?,
) : Serializable {
    companion object {
        /**
         * Each read returns the same instance, created once with the companion; since all fields
         * are vals, use copy() to get a changed value.
         */
        val default: IdentificationInfo
            get() = default_
        /**
         * Every string is empty, the three typed fields take their own defaults, and
         * rejectedReason is null.
         */
        private val default_ = IdentificationInfo(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            DocType.default,
            "",
            DocGovType.default,
            "",
            "",
            ContactType.default,
            "",
            null,
        )
    }
}
