/*
 * Describes the state an identification screen reads: a previous-rejection message and its
 * visibility, an agreement flag, five optional photo files, and a Bundle of visibility flags for
 * steps, fields and photo slots. It extends InputUIViewStateSide, so implementers must also supply
 * that contract.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import com.welteza.app.uiCore.inputUI.InputUIViewStateSide
import java.io.File
import java.io.Serializable

interface IdentificationNativeViewState : InputUIViewStateSide {
    fun previousRejectedText(): String
    fun previousRejectedVisible(): Boolean
    /**
     * Bundle is a Serializable data class, so it gets value equality and copy(), and Java
     * serialization can write all its flags as one object.
     */
    val bundle: Bundle

    val agreement: Boolean

    /**
     * Each photo file is nullable and is typed separately from its matching visibility flag in
     * Bundle, so a slot can be visible while its file is null.
     */
    val identityPhotoFrontSideFile: File?
    val identityPhotoBackSideFile: File?
    val identityPhotoSelfieFile: File?
    val allowPhotoFrontSideFile: File?
    val allowPhotoBackSideFile: File?

    data class Bundle(
        val step2Visible: Boolean,
        val step3Visible: Boolean,
        val workPlaceVisible: Boolean,
        val workPositionVisible: Boolean,
        val docTypeVisible: Boolean,
        val iinVisible: Boolean,
        val docGovTypeVisible: Boolean,
        val docNumVisible: Boolean,
        val docDateVisible: Boolean,
        val contactTypeVisible: Boolean,
        val contactValueVisible: Boolean,
        val identityTextVisible: Boolean,
        val selfieTextVisible: Boolean,
        val allowTextVisible: Boolean,

        val identityPhotoFrontSideVisible: Boolean,
        val identityPhotoBackSideVisible: Boolean,
        val identityPhotoSelfieVisible: Boolean,
        val allowPhotoFrontSideVisible: Boolean,
        val allowPhotoBackSideVisible: Boolean,
    ) : Serializable
}
