/*
 * Bonus rules returned as rules_html and rules_pdf strings, each nullable.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class BonusInfoResponse {
    //rules_html
    @SerializedName("rules_html")
    val rulesHtml: String? = null

    //rules_pdf
    @SerializedName("rules_pdf")
    val rulesPdf: String? = null
}
