/*
 * Phone registration body with promo code, currency id, phone, email and an Int lite value, plus
 * the language id.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class RegisterByPhoneRequest : OlimpRequestWithLangId() {

    @SerializedName("promo")
    var promocode: String? = null

    @SerializedName("cash")
    var currencyId: String? = null

    @SerializedName("telnum")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("lite")
    var lite: Int? = null

}
