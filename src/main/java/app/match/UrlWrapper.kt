package app.match

import com.google.gson.annotations.SerializedName as ApiField

class UrlWrapper {

    /**
     * Same single-url shape as UrlResponse and ImageUrl.
     */
    @ApiField("url") val url: String? = null

}
