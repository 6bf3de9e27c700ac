/*
 * Adds time_shift on top of the language id, and apply fills both from the provider.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import com.work.api_v1.NetworkProvider

abstract class OlimpRequestWithLangIdAndTimeShift : OlimpRequestWithLangId() {

    @SerializedName("time_shift")
    var timeShift: Int? = null

    /**
     * The parent apply runs first, then timeShift is set.
     */
    override fun apply(networkProvider: NetworkProvider) {
        super.apply(networkProvider)
        timeShift = networkProvider.getTimeShift()
    }

}
