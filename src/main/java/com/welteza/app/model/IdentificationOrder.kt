/*
 * Holds one identity submission: personal text fields plus front and back photo files, kept
 * Serializable.
 */
package com.welteza.app.model

import java.io.File
import java.io.Serializable

data class IdentificationOrder(
    val iin: String,
    val name: String,
    val surname: String,
    val patronymic: String,
    val dateOfBirth: String,
    val photoBackSideFile: File,
    val photoFrontSideFile: File
): Serializable
