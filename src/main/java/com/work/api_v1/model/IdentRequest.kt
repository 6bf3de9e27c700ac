/*
 * Identification form sent to the server, built from photo fields, personal details, document
 * data, work and contact fields. Each is a nullable string under its JSON key, serialized by Gson
 * along with the inherited fields. Photos are typed as strings, so a caller must turn images into
 * text before setting them. The keys from name through email match
 * InfoResponse.IdentificationFormData, so values read there can be copied back one by one.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class IdentRequest : OlimpRequestWithLangId() {
    @SerializedName("foto_iin_front")
    var identityPhotoFrontSide: String? = null

    @SerializedName("foto_iin_back")
    var identityPhotoBackSide: String? = null

    @SerializedName("foto_self")
    var identityPhotoSelfie: String? = null

    @SerializedName("foto_allow_back")
    var allowPhotoBackSide: String? = null

    @SerializedName("foto_allow_front")
    var allowPhotoFrontSide: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("surname")
    var surname: String? = null

    /**
     * Sent under midname.
     */
    @SerializedName("midname")
    var patronymic: String? = null

    @SerializedName("iin")
    var iin: String? = null

    /**
     * A plain string; this class checks no date format.
     */
    @SerializedName("birth")
    var birthday: String? = null

    @SerializedName("live_address")
    var residenceAddress: String? = null

    @SerializedName("birth_address")
    var placeOfBirth: String? = null

    @SerializedName("doc_gov")
    var docGovType: String? = null

    @SerializedName("doc_type")
    var docType: String? = null

    @SerializedName("doc_number")
    var docNum: String? = null

    @SerializedName("doc_date")
    var docDate: String? = null

    @SerializedName("work_address")
    var workPlace: String? = null

    @SerializedName("position")
    var workPosition: String? = null

    /**
     * contactValue goes out as contact_number and contactType as contact_info.
     */
    @SerializedName("contact_number")
    var contactValue: String? = null

    @SerializedName("contact_info")
    var contactType: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null
}
