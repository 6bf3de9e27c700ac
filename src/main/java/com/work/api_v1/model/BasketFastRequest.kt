/*
 * Open base for fast basket requests, subclassed by the bonus and free-bet variants; it carries
 * the coefficient ids, sport, sum and several Int flags on top of the inherited language and time
 * shift fields.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

open class BasketFastRequest : OlimpRequestWithLangIdAndTimeShift() {

    //"any_handicap"
    @SerializedName("any_handicap")
    var anyHandicap: Int? = null

    //"coefs_ids"
    @SerializedName("coefs_ids")
    var coefsIds: String? = null

    //"details"
    @SerializedName("details")
    var details: Int? = null

    //"fast"
    @SerializedName("fast")
    var fast: Int? = null

    //"save_any"
    @SerializedName("save_any")
    var saveAny: Int? = null

    //"sport_id"
    @SerializedName("sport_id")
    var sportId: Int? = null

    //"sum"
    @SerializedName("sum")
    var sum: String? = null
}
