/*
 * Asks for one bonus's info by the integer bonus_id.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BonusInfoRequest : OlimpRequestWithLangId() {

    //"bonus_id"
    @SerializedName("bonus_id")
    var bonusId: Int? = null
}
