package app.match

import com.google.gson.annotations.SerializedName as ApiField

class SplitConfig {

    /**
     * divider is a String, so parse it and check for zero before dividing.
     */
    @ApiField("divider") val divider: String? = null
    @ApiField("co_real") val coReal: String? = null

}
