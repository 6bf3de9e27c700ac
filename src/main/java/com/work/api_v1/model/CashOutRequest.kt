/*
 * Cash-out request naming the bet by Long id, with the amount as a string.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class CashOutRequest : OlimpRequestWithLangId() {

    //"amount"
    @SerializedName("amount")
    var amount: String? = null

    //"bet_id"
    @SerializedName("bet_id")
    var betId: Long? = null
}
