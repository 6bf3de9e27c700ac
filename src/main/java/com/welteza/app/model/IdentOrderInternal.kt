/*
 * Holds one identification order as an immutable value (personal, contact, work and document
 * details) that can be written with java.io.Serializable.
 */
package com.welteza.app.model

import java.io.Serializable

/**
 * All sixteen fields are required and non-null, and none has a default.
 */
data class IdentOrderInternal(
    val surname: String,
    val name: String,
    val patronymic: String,
    val dateBirth: String,
    val placeBirth: String,
    val residenceAddress: String,
    val email: String,
    val phone: String,
    val workplace: String,
    val position: String,
    val documentType: DocType,
    val docGov: DocGovType,
    val documentNumber: String,
    val documentDate: String,
    val contact: ContactType,
    val contactNumber: String,
) : Serializable
