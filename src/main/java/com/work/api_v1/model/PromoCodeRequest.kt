/*
 * Request carrying a promo code plus the inherited language id.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class PromoCodeRequest : OlimpRequestWithLangId() {

    @SerializedName("promo")
    var promoCode: String? = null

}
