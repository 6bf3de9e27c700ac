/*
 * Profile edit body where every field is a nullable string, so any field may be left unset.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

/**
 * Same keys as UserEditStep0Response, plus the security question and answer.
 */
class UserEditStep1Request : OlimpRequestWithLangId() {
    @SerializedName("step") var step: String? = null
    @SerializedName("f_name") var firstName: String? = null
    /**
     * The key "family" holds the last name, while "l_name" below holds the patronymic, not the
     * last name.
     */
    @SerializedName("family") var lastName: String? = null
    @SerializedName("l_name") var patronymic: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("tel") var phone: String? = null
    @SerializedName("passp") var passport: String? = null
    @SerializedName("question") var question: String? = null
    @SerializedName("answer") var answer: String? = null
}
