/*
 * Request base that adds lang_id, set from the network provider by apply.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName
import com.work.api_v1.NetworkProvider

abstract class OlimpRequestWithLangId : OlimpRequest() {

    @SerializedName("lang_id")
    var languageId: Int? = null

    /**
     * Until apply runs, languageId stays null.
     */
    override fun apply(networkProvider: NetworkProvider) {
        super.apply(networkProvider)
        languageId = networkProvider.getLanguageId()
    }

}
